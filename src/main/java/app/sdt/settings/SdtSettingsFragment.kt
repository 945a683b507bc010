/*
 * Shows the settings list for one device, named by the "CONST_THING_NAME" argument, in a
 * RecyclerView whose rows come from settingsViewModel. onResume registers the settings view model
 * on BleEventBus and starts loading the product by thing name, and onPause unregisters it.
 * onViewCreated attaches the adapter and five SettingsCallback observers on view-model LiveData,
 * and these refresh rows as the product, linked pet, connection strength and status arrive. Row
 * taps go through handleSettingsEvent, which opens edit screens or the help center for the loaded
 * product, or shows a remove-collar confirmation dialog.
 */
package app.sdt.settings

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.feed.DoorItemAdapter
import app.base2.logEventFor
import events.BleEventBus
import app.pets.ItemListener
import app.settings.ui.ConfirmVelnoNixDialog
import app.settings.ui.ConfirmVelnoNixListener
import app.settings.ui.SettingsItemListener
import app.fenbeno.items.LabelValueItem
import app.fenbeno.items.ListItem
import app.fenbeno.items.VelnoNixItem
import app.logging.Forest
import app.ui.common.ViewBindingProperty
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import app.util3.observeLiveData
import app.util3.openHelpCenter
import dagger.hilt.android.internal.managers.ViewComponentManager
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragSdtDashboardSettingsBinding
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.viewmodels.fenbeno.customization.PsSDTPetProductViewModel
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabSettingsViewModel
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsEditCollarName
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsEditPrimaryButton
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsLinkedPet

internal class SdtSettingsFragment : HiltComponentFragment(), ItemListener, SettingsItemListener, ConfirmVelnoNixListener {
    /**
     * Read lazily on first access, so the arguments must be attached by then; a missing entry does
     * not throw here.
     */
    val thingName: kotlin.String by lazy { requireArguments().getString("CONST_THING_NAME").orEmpty() }
    val settingsViewModel: FragTabSettingsViewModel by viewModels()
    val petProductViewModel: PsSDTPetProductViewModel by viewModels()
    val petViewModel: PsPetViewModel by viewModels()
    /**
     * Runs on the main looper, so work posted from onViewCreated runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    val binding: FragSdtDashboardSettingsBinding by ViewBindingProperty(this, FragSdtDashboardSettingsBinding::inflate)
    /**
     * Created on the first remove-collar tap and then reused, so later taps show the same
     * instance.
     */
    private var velnoNixDialog: ConfirmVelnoNixDialog? = null

    override fun allowsInjection(): Boolean = true

    /**
     * Only LabelValueItem and VelnoNixItem rows are handled; any other item type or unmatched
     * identifier does nothing.
     */
    override fun handleSettingsEvent(event: ListItem) {
        (event as? LabelValueItem)?.let { item ->
            when (item.identifier) {
                "identifier_collar_name" -> startEditActivity(ActSDTSettingsEditCollarName::class.java)
                "identifier_linked_pet" -> {
                    val selectedProduct = settingsViewModel.selectedProduct.value
                    if (selectedProduct != null) {
                        val intent = Intent(requireContext(), ActSDTSettingsLinkedPet::class.java)
                        intent.putExtra("extra_sdt_product", selectedProduct)
                        // The current pet may be null; startIfProductSet checks the context and
                        // product again before launching.
                        intent.putExtra("extra_selected_pet", settingsViewModel.petLiveData.value)
                        startIfProductSet(intent)
                    }
                }
                "identifier_help_center" -> {
                    val psSDTProduct = settingsViewModel.selectedProduct.value
                    // Returns from handleSettingsEvent, so the help center opens only once a
                    // product has loaded.
                    psSDTProduct ?: return
                    openHelpCenter(PsProductType.FENBENO, psSDTProduct.thingName, psSDTProduct.friendlyName, null)
                }
                "identifier_primary_button" -> {
                    startEditActivity(ActSDTSettingsEditPrimaryButton::class.java)
                }
            }
        } ?: run {
            // The run block is reached only when the event is not a LabelValueItem, because every
            // branch of the when above yields a non-null Unit.
            if ((event as? VelnoNixItem)?.identifier == "identifier_remove_collar") {
                // Skips showing while the dialog is already added or visible, since adding the
                // same fragment to a FragmentManager twice throws.
                if ((velnoNixDialog?.isVisible != true) && (velnoNixDialog?.isAdded != true)) {
                    if (velnoNixDialog == null) {
                        val dialog = ConfirmVelnoNixDialog()
                        // The dialog gets the same thing name this fragment was opened with.
                        dialog.arguments = bundleOf("CONST_THING_NAME" to thingName)
                        velnoNixDialog = dialog
                    }
                    velnoNixDialog?.show(childFragmentManager, ConfirmVelnoNixDialog::class.java.name)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (context != null) {
            binding.rvSettings.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvSettings.adapter = DoorItemAdapter(this, settingsViewModel.rows, this)
            this.view?.fadeOutWithOptions(false)
            handler.postDelayed(::startHandlingResumeTasks, 207)
            binding.rvSettings.fadeOutWithOptions(false)
            // The index picks the branch in SettingsCallback: 1 product, 2 pet products, 3 pet, 4
            // connection strength, 5 status. Index 0 is left for per-pet observers that callback 2
            // creates. Tying them to viewLifecycleOwner ends them when the view is destroyed.
            viewLifecycleOwner.observeLiveData(settingsViewModel.selectedProduct, false, SettingsCallback(this, 1))
            viewLifecycleOwner.observeLiveData(petProductViewModel.petsView, false, SettingsCallback(this, 2))
            viewLifecycleOwner.observeLiveData(settingsViewModel.petLiveData, false, SettingsCallback(this, 3))
            viewLifecycleOwner.observeLiveData(settingsViewModel.connectionStrength, false, SettingsCallback(this, 4))
            viewLifecycleOwner.observeLiveData(settingsViewModel.status, false, SettingsCallback(this, 5))
        }
        titleCallback.invoke(requireContext().getString(2131954293))
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the view model gets bus events only while
        // the fragment is resumed.
        BleEventBus.instance.unregister(settingsViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Unregister first so the view model is never registered twice
        BleEventBus.instance.unregister(settingsViewModel)
        BleEventBus.instance.register(settingsViewModel)
        // When selectedProduct is set, callback 1 runs, and that starts the chain that loads pet
        // products and the pet.
        settingsViewModel.loadProductAsync(thingName, null)
        logEventFor("sdt_settings")
    }

    /**
     * Logs and returns when the context or selected product is missing. Otherwise it launches
     * activityClass with the product as "extra_sdt_product".
     */
    private fun startEditActivity(activityClass: Class<*>) {
        val context = context
        if (context == null) {
            Forest.broadcaster.error("Invalid context")
            return
        }
        val product = settingsViewModel.selectedProduct.value
        if (product == null) {
            Forest.broadcaster.error("Invalid sdt product")
            return
        }
        val intent = Intent(context, activityClass)
        intent.putExtra("extra_sdt_product", product)
        startIfProductSet(intent)
    }

    /**
     * Starts the intent only when both the context and the selected product are present; otherwise
     * it logs the reason.
     */
    private infix fun startIfProductSet(intentTo: Intent) {
        when {
            context == null -> Forest.broadcaster.error("Invalid context")
            settingsViewModel.selectedProduct.value == null -> Forest.broadcaster.error("Invalid sdt product")
            else -> startActivity(intentTo)
        }
    }

    private fun startHandlingResumeTasks() = Unit

    /**
     * Rebuilds the sections and redraws every row. Each SettingsCallback branch except index 0
     * calls this, or its own partial version of it.
     */
    fun refreshSettingsList() {
        val context = context ?: return
        // loadSections takes the Hilt fragment context wrapper, so the fragment's context is cast
        // to it.
        settingsViewModel.loadSections(context as ViewComponentManager.FragmentContextWrapper)
        // Skips the full notify while RecyclerView is computing layout, because notifying then
        // throws. It also skips it while the list is scrolling; scrollState 0 is
        // SCROLL_STATE_IDLE.
        if (binding.rvSettings.isComputingLayout.not() && (binding.rvSettings.scrollState == 0)) {
            binding.rvSettings.adapter?.notifyDataSetChanged()
        }
        // The list is faded out in onViewCreated, so the first refresh fades it back in.
        if (binding.rvSettings.visibility != View.VISIBLE) {
            binding.rvSettings.fadeInWithDefaults()
        }
    }

    companion object
}
