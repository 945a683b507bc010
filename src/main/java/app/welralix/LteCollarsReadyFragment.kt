/*
 * Shows the collars ready step of saving a fence and reacts to the collar search dialogs and
 * Bluetooth prompts around it. onViewCreated puts the view model into a loading state. It then
 * subscribes to collars from the local database, matched against both the disabled and the
 * requested thing names, and passes each state from stateFlow to a StateObserver. The fragment
 * tracks at most one dialog in dialogFragment: showSavingDialog replaces it and fades the blue
 * container in. dismissSavingDialog clears it, fades the container out and, if the view model
 * holds a collar, returns it to searching. Dialog and permission callbacks finish the activity,
 * retry loading or go on to the Bluetooth permission and enable flow.
 */
package app.welralix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base2.BaseFragment
import app.collar.dialog.DialogCallbacks
import app.collar.dialog.DialogPositiveListener
import app.collar.dialog.NoCollarFoundDialog
import app.collar.dialog.SearchingCollarDialog
import collar.support.CollarsReadyConsumer
import collar.support.Loading2
import collar.support.SearchingForCollar
import app.base2.BaseDialogFragment as BaseDialog
import app.common.FragmentHelpers
import app.devices.CollarRepository
import app.devices.ResponseMapper
import app.launchers.LauncherUtils
import app.observers.StateObserver
import app.onboarding.common.DialogClickListener
import app.onboarding.common.ItemSelectionListener
import app.onboarding.common.EnableBluetoothFragment
import camera.pipeline.ConfigHolder
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import app.ui.common.ResultCallback
import app.ui.common.ViewBindingProperty
import app.util3.AppUtilsKt
import extensions.registerPermissionLauncher
import helpers.hasBluetoothPermissions
import app.util3.createArrayList
import app.util3.observeLiveData
import app.util3.CsdUtils
import app.util3.ViewExtensions
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import kotlinx.coroutines.flow.update
import net.rensatix.platform.databinding.FragLteCollarsReadyBinding
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceGetCollarsReadyViewModel

class LteCollarsReadyFragment : BaseFragment(), DialogCallbacks, DialogPositiveListener, ItemSelectionListener, DialogClickListener {

    /**
     * Set in onAttach, before any view exists, so it is initialized before the dialog and view
     * callbacks can run.
     */
    lateinit var listener: CollarsReadyListener
    /**
     * Holds the one dialog currently shown from here, or null; both dialog helpers dismiss it
     * before changing it.
     */
    var dialogFragment: BaseDialog? = null

    // Argument-backed values are produced lazily by SavingFenceActionLambda for the given index
    val collarThingNamesLazy = lazy(SavingFenceActionLambda(7, this))
    val disabledCollarNamesLazy = lazy(SavingFenceActionLambda(8, this))
    val addCollarNamesLazy = lazy(SavingFenceActionLambda(18, this))
    val hasSaveErrorLazy = lazy(SavingFenceActionLambda(19, this))
    val savingModeLazy = lazy(SavingFenceActionLambda(13, this))
    val isSwitchingOrFixingLazy = lazy(SavingFenceActionLambda(14, this))
    val viewModel: PsLteSavingFenceGetCollarsReadyViewModel by viewModels()
    /**
     * Factory kind 2 makes the binding inflate the collars ready layout; the first read fails with
     * NullPointerException if that layout lacks any view the binding needs.
     */
    val binding: FragLteCollarsReadyBinding by ViewBindingProperty(this, LteCollarBindingFactory(2))
    val collarsHolderLazy = lazy(SavingFenceActionLambda(2, this))
    /**
     * Asks for BLUETOOTH_CONNECT and BLUETOOTH_SCAN together; it is used only from
     * requestBluetoothPermissions.
     */
    val bluetoothPermissionLauncher = ConfigHolder(this, arrayOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"))
    val notificationPermissionLauncher = ConfigHolder(this)
    /**
     * Both launchers are registered in field initializers, because registerForActivityResult must
     * be called before the fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(StartForResultContract(), ResultCallback(1, SavingFenceActionLambda(11, this), SavingFenceActionLambda(12, this)))
    val intentLauncher = LauncherUtils.registerForResult(this, SavingFenceActionLambda(9, this), SavingFenceActionLambda(10, this))

    /**
     * Casts the lazy value on each read; a value that is not a list throws ClassCastException.
     */
    val collarThingNames: List<*>
        get() = collarThingNamesLazy.value as List<*>

    val collarsHolder: NextButtonPair
        get() = collarsHolderLazy.value as NextButtonPair

    /**
     * Retry asks the view model to load ready collars again with the current context.
     */
    override fun onDialogPositiveClick(dialog: NoCollarFoundDialog) {
        viewModel.loadReadyCollars(requireContext())
    }

    /**
     * Selecting the item ends the host activity, while deselecting it starts the Bluetooth
     * permission flow.
     */
    override fun onItemSelected(item: EnableBluetoothFragment<*>) {
        activity?.finish()
    }

    override fun onDialogDismissed(dialog: SearchingCollarDialog) {
        dismissSavingDialog()
    }

    override fun onDialogNegativeClick(dialog: NoCollarFoundDialog) {
        dismissSavingDialog()
    }

    override fun onItemDeselected(item: EnableBluetoothFragment<*>) {
        requestBluetoothPermissions()
    }

    fun dismissSavingDialog() {
        dialogFragment?.dismiss()
        // Clearing the field after dismissing keeps a later showSavingDialog from dismissing the
        // same dialog a second time.
        dialogFragment = null
        val clBlueContainer = binding.clBlueContainer
        ViewExtensions.fadeOutGone(clBlueContainer)
        val model = viewModel
        val collar = model.collar
        // Only when the view model has a collar: its pending search work is disposed before the
        // state changes, and the state goes back to SearchingForCollar for that collar.
        if (collar != null) {
            model.searchDisposables.dispose()
            model.state.update {
                SearchingForCollar(collar)
            }
        }
    }

    fun requestBluetoothPermissions() {
        // Without both Bluetooth permissions, the launcher asks for them with three callbacks;
        // once they are held, the system prompt to turn Bluetooth on is launched instead.
        if (!hasBluetoothPermissions(requireContext())) {
            bluetoothPermissionLauncher.requestPermissions(SavingFenceActionLambda(15, this), SavingFenceActionLambda(16, this), SavingFenceActionLambda(17, this))
        } else {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            intentLauncher.launch(intent, null)
        }
    }

    override fun onPrimaryClick() {
        activity?.finish()
    }

    override fun onSecondaryClick() {
        // Records that fine location was denied, then requests through the launcher that was built
        // without a permission list.
        CsdUtils.setFineLocationDenied(this, true)
        notificationPermissionLauncher.requestPermissions(SavingFenceActionLambda(4, this), SavingFenceActionLambda(5, this), SavingFenceActionLambda(6, this))
    }

    fun showSavingDialog(dialog: BaseDialog) {
        dialogFragment?.dismiss()
        dialogFragment = null
        // The dialog is non-cancelable, so it leaves only through these callbacks; it is always
        // tagged with the SearchingCollarDialog class name, whatever its actual type.
        dialog.isCancelable = false
        dialogFragment = dialog
        dialog.show(childFragmentManager, SearchingCollarDialog::class.java.name)
        val clBlueContainer = binding.clBlueContainer
        ViewExtensions.fadeIn(clBlueContainer)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        // A parent fragment that implements CollarsReadyListener wins; otherwise the host context
        // must implement it, or the cast throws ClassCastException.
        listener = parentFragment as? CollarsReadyListener ?: (context as CollarsReadyListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater and container are ignored; the binding inflates its own layout on first
        // access, and that root is returned.
        val root = binding.root
        return root
    }

    override fun onResume() {
        super.onResume()
        // On the save error path this logs one event, adding the first thing name under
        // ps_collar_thingname only when the list is not empty; otherwise it logs a screen view.
        if (hasSaveErrorLazy.value as Boolean) {
            val bundle = Bundle()
            if (collarThingNames.isNotEmpty()) {
                bundle.putString("ps_collar_thingname", collarThingNames.get(0) as String)
            }
            logEvent("gpslte_fence_save_error_get_ready", bundle)
        } else {
            FragmentHelpers.logScreen(this, "gpslte_saving_fence_collars")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeLiveData(viewLifecycleOwner, viewModel.stateFlow, false, StateObserver(12, this))
        val btnCancel = binding.btnCancel
        ViewExtensions.setOnSafeClickListener(btnCancel, SavingFenceActionLambda(0, this))
        val holder = collarsHolder
        val onCollarClick = SavingFenceActionLambda(1, this)
        // Every button from the holder shares one click handler.
        for (button in holder.buttons) {
            ViewExtensions.setOnSafeClickListener(button as View, onCollarClick)
        }
        val model = viewModel
        val thingNames = collarThingNames
        val disabledCollarNames = disabledCollarNamesLazy.value as List<*>
        // Loading is set before subscribing, so it comes before any result the subscription
        // delivers.
        model.state.update {
            Loading2.INSTANCE
        }
        // Disabled names come first, then the requested ones, and the mapper receives the combined
        // list; for example, [d1] + [t1, t2] gives [d1, t1, t2].
        val allThingNames = disabledCollarNames + thingNames
        val collars = (model.collarRepository as CollarRepository).observeCollarsFromDb().map(ResponseMapper(4, allThingNames))
        // The two consumers are passed as RxJava's onNext and onError handlers, and both are bound
        // to the view model.
        val subscription = AppUtilsKt.applySchedulers(collars).subscribe(CollarsReadyConsumer(model, 0), CollarsReadyConsumer(model, 1))
        // The subscription is owned by the view model's disposables, not the view. It is
        // removed, and so disposed, when the view is destroyed.
        model.disposables.add(subscription)
        // Each new view adds its own subscription in onViewCreated; removing it when that view's
        // lifecycle is destroyed keeps subscriptions from piling up in the view model across view
        // recreations.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                model.disposables.remove(subscription)
            }
        })
    }

    companion object
}
