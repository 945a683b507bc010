/*
 * Shows the progress of saving one fence for lists of thing names and lets the user finish or
 * cancel, with saving gated on location and Bluetooth permissions and settings. The
 * activity-scoped view model owns the fence list and each item's status. SyncItemAdapter renders
 * the list, and Done reads the statuses to decide what happens. Saving starts in onViewCreated
 * through checkBlePermissionsAndSave, which asks the LauncherHost activity for permissions and
 * reruns itself after each grant.
 */
package app.welralix

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base2.BaseDialogFragment
import app.onboarding.common.DialogClickListener
import app.onboarding.common.EnableBluetoothFragment
import app.onboarding.common.ItemSelectionListener
import app.dratavel.SavingFenceViewData
import app.dratavel.SyncActionListener
import app.dratavel.SyncItemAdapter
import app.dratavel.SyncStatus
import app.ui.common.LauncherHost
import app.ui.common.ViewBindingProperty
import app.util3.clearActivityBusy
import app.util3.hasFragmentBlePermissions
import app.util3.isFragmentBluetoothEnabled
import app.util3.isFragmentFineLocationGranted
import app.util3.isFragmentLocationEnabled
import app.util3.observeLiveData
import app.util3.setActivityBusy
import extensions.subscribeThrottledClicks
import collar.support.SaveMode
import collar.support.LoadingNotRefreshing
import collar.support.RequireEnableBluetooth
import net.rensatix.platform.data.models.lte.PsWelraLix
import app.ui.binding.LteSavingFenceListBinding as FragLteSavingFenceListBinding
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence
import viewmodel.base.ViewModelBase

class LteSavingFenceListFragment : ViewModelBase(), ItemSelectionListener, DialogClickListener, SyncActionListener {

    companion object {}

    /**
     * Arguments are read lazily on first use, under the keys ActLteCollarSavingFence writes. A
     * missing list or fence throws instead of saving with empty data.
     */
    private val thingNamesToAdd: List<String> by lazy { SavingFenceListActionLambda(this, 7)() as List<String> }
    private val thingNamesToDisable: List<String> by lazy { SavingFenceListActionLambda(this, 8)() as List<String> }
    private val fence: PsWelraLix by lazy { SavingFenceListActionLambda(this, 9)() as PsWelraLix }
    private val savingMode: SaveMode by lazy { SavingFenceListActionLambda(this, 15)() as SaveMode }
    val isSwitchingOrFixing: Boolean by lazy { SavingFenceListActionLambda(this, 10)() as Boolean }
    private var dialog: BaseDialogFragment? = null
    val binding: FragLteSavingFenceListBinding by ViewBindingProperty(this, LteCollarBindingFactory(3))
    val viewModel: PsLteSavingFenceListViewModel by activityViewModels()
    lateinit var listener: SavingFenceListener

    lateinit var blePermissionProvider: LauncherHost
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws if the activity is not a LauncherHost; every permission request and the
        // Bluetooth-enable launch go through this provider.
        blePermissionProvider = context as LauncherHost
        // A parent fragment that implements SavingFenceListener wins over the activity, but the
        // finish paths cast this to ActLteCollarSavingFence, which only works when the activity
        // was chosen.
        listener=  (parentFragment as? SavingFenceListener ?: context as SavingFenceListener)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val adapter =SyncItemAdapter(this )
        // With stable ids off and no item animator, status updates repaint rows directly instead
        // of running change animations.
        adapter.setHasStableIds(false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Each new fence list replaces the adapter's contents; the adapter is read back from the
        // RecyclerView, so it must be set first.
        viewLifecycleOwner.observeLiveData(viewModel.fenceList, false) { fences ->
            (binding.recyclerView.adapter as SyncItemAdapter).submitList(fences)
        }

        binding.btnCancel.subscribeThrottledClicks {
            onSecondaryClick()
        }
        binding.btnDone.subscribeThrottledClicks {
            // With nothing to save, or when every save failed, Done acts like Cancel. It finishes
            // only when every item is SUCCESS or ERROR and at least one succeeded. While any
            // item is in another state, the click does nothing.
            if(viewModel.fences.isEmpty()){
                onSecondaryClick()
            }else if(viewModel.fences.all { it.status==SyncStatus.ERROR }){
                onSecondaryClick()
            }else if(viewModel.fences.all { it.status==SyncStatus.SUCCESS ||it.status==SyncStatus.ERROR }){
                onPrimaryClick()
            }
        }

        checkBlePermissionsAndSave()

    }


    /**
     * Checks run in order: fine location, BLE permissions, location services, then Bluetooth; the
     * first missing one stops the chain. A grant re-enters this method so the next check runs,
     * while a denial only clears the busy state. The save runs only when every check passes.
     */
    fun checkBlePermissionsAndSave() {
        if (!isFragmentFineLocationGranted()) {
            blePermissionProvider.setCallbacks(
                { setActivityBusy(true) },
                {
                    setActivityBusy(false)
                }
            )
            blePermissionProvider.state.request(onGranted = { clearActivityBusy(); checkBlePermissionsAndSave() },
                onDenied = { clearActivityBusy() }, onPermanentlyDenied = { clearActivityBusy() })
        } else if (!hasFragmentBlePermissions()){
            blePermissionProvider.setCallbacks(
                { setActivityBusy(true) },
                {
                    setActivityBusy(false)

                }
            )
            blePermissionProvider.callbacks.request(onGranted = { clearActivityBusy(); checkBlePermissionsAndSave() },
                onDenied = { clearActivityBusy() }, onPermanentlyDenied = { clearActivityBusy() })
        } else if (!isFragmentLocationEnabled()) {
            // A disabled location service posts the same RequireEnableBluetooth message as
            // disabled Bluetooth.
            viewModel.mutableFenceList.setMessage(RequireEnableBluetooth.INSTANCE)
        } else if (!isFragmentBluetoothEnabled()) {
            viewModel.mutableFenceList.setMessage(RequireEnableBluetooth.INSTANCE)
        } else {
            // The lazy arguments are first read here, after every check has passed.
            viewModel.saveViewData(thingNamesToAdd, thingNamesToDisable, savingMode, fence, isSwitchingOrFixing)
        }

    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog=null
    }

    /**
     * A row action saves again for that row's thing name only.
     */
    override fun onItemAction(viewData: SavingFenceViewData) {
        viewModel.saveFence(viewData.thingName)
    }

    /**
     * With location services off, this issues a state request whose handlers do nothing; otherwise
     * it launches the system request to enable Bluetooth.
     */
    fun startBleScan() {
        if (!isFragmentLocationEnabled()) {

            blePermissionProvider.state.request(onGranted = {

            }, onDenied = {

            }, onPermanentlyDenied = {

            })
        } else {
            blePermissionProvider.launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }

    }



    /**
     * The cast throws when the listener is a parent fragment rather than the activity.
     */
    override fun onPrimaryClick() {
        (listener as ActLteCollarSavingFence).finish()
    }



    override fun onSecondaryClick() {

        // The pending-save flag is read and cleared together, so a second Cancel takes the else
        // branch. In that branch only the permanently-denied handler finishes the activity.
        val shouldScan = viewModel.hasPendingSave
        viewModel.hasPendingSave = false

        if (shouldScan) {
            dismissDialog()
            viewModel.mutableFenceList.setMessage(LoadingNotRefreshing())
            blePermissionProvider.dismiss()


        } else {
            blePermissionProvider.callbacks.request({

            }, {

            }, {
                (listener as ActLteCollarSavingFence).finish()

            })

        }

    }

    override fun onItemSelected(item: EnableBluetoothFragment<*>) {
        (listener as ActLteCollarSavingFence).finish()
    }

    override fun onItemDeselected(item: EnableBluetoothFragment<*>) {
        // Marks the activity busy before startBleScan.
        setActivityBusy(true)
        startBleScan()
    }

}
