/*
 * Shows one LTE collar's details screen. The fragment arguments supply the collar's thing name,
 * friendly name and pet name. onAttach finds the listener for the two buttons, and each onResume
 * starts the view model watching that collar and logs a screen event. onViewCreated puts
 * placeholders on the battery and Wi-Fi rows, wires the buttons and observes vm.details.
 * onVelnoNixResult turns those states into the battery value, navigation or an error dialog, and
 * deleteCollar hands a removal straight to the view model.
 */
package app.ui.lte

import ltesettings.CollarDetailsListener as LteCollarScreenListener
import app.collar.state.AllProductsRemovedState
import app.collar.state.CollarDetailsLoaded
import app.collar.state.CollarRemovedState
import app.collar.state.RemovalErrorState
import app.collar.state.VelnoNixPressed
import net.rensatix.platform.views.rensatix.ActDashboard
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.callbacks.CollarCallbacks
import app.collar.dialog.CollarDetailsListener
import app.fragments.ToolbarBaseActivity
import app.fragments.ToolbarConfig
import app.ui.binding.FragLteCollarDetailsBinding as ScrollMaterialBinding
import app.ui.common.ViewBindingProperty
import app.util3.observe
import app.util3.onClick
import net.rensatix.platform.data.models.lte.lteCollarFriendlyNameOrDefaultName
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel

class LteCollarDetailsFragment : InjectableFragmentB(), ToolbarConfig, CollarDetailsListener {
  override fun hasToolbar() = true
  override fun isTitleAutoSizeEnabled() = true

  /**
   * The !! makes the first read throw if CONST_THING_NAME is missing, so the arguments must carry
   * it before onResume or a click reads it.
   */
  val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }
  private val friendlyName: String? by lazy { requireArguments().getString("CONST_FRIENDLY_NAME") }
  private val petName: String? by lazy { requireArguments().getString("CONST_PET_NAME") }

  var callbacks: CollarCallbacks? = null
  var parentListener: ToolbarBaseActivity? = null
  var listener: LteCollarScreenListener? = null

  val vm: PsLteCollarDetailsViewModel by viewModels()

  val binding: ScrollMaterialBinding by ViewBindingProperty(this, ScrollMaterialBinding::inflate)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    parentListener = context as? ToolbarBaseActivity
    // A parent fragment implementing the interface wins over the activity. If neither implements
    // it, the hard cast throws during attach.
    listener = parentFragment as? LteCollarScreenListener ?: context as LteCollarScreenListener
    callbacks = context as? CollarCallbacks
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so watching restarts each time the screen comes back to the
    // foreground.
    vm.startWatchingLteCollar(thingName)
    logEvent(
      "gpslte_settings_collars_details",
      mapOf("ps_collar_thingname" to thingName, "ps_pet" to petName)
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The dashes stay until a CollarDetailsLoaded state arrives. A loaded collar with a null
    // battery level falls back to the same dash.
    binding.batteryPercentage.setValue("––")
    binding.wifiStrength.setValue("––%")

    // The observer is tied to viewLifecycleOwner, so states stop arriving once the view is
    // destroyed.
    observe(viewLifecycleOwner, vm.details, false, ::onVelnoNixResult)

    binding.run {
      itemChangeCorrection.onClick { listener?.onChangeCorrectionClicked(thingName) }
      btnVelnoNix.onClick { listener?.onVelnoNixClicked(thingName) }
    }
  }

  override fun deleteCollar(collarThingName: String) {
    vm.deleteCollar(collarThingName)
  }

  override fun getTitle(context: Context) = lteCollarFriendlyNameOrDefaultName(friendlyName, context)

  /**
   * The details states (vm.details): the loaded collar fills the battery row, a remove request
   * goes to the host's confirmation, a removed collar leaves the screen (the dashboard becomes
   * the task root when no product is left) and a failure shows the error dialog (leaving the
   * screen when the collar could not be read).
   */
  private fun onVelnoNixResult(state: Any?) {
    when (state) {
      is CollarDetailsLoaded -> binding.batteryPercentage.setValue(state.batteryLevel ?: "––")
      is VelnoNixPressed -> listener?.onVelnoNixClicked(thingName)
      // These states are singletons compared by equality, so only the shared instance matches this
      // branch.
      CollarRemovedState.instance -> backPress()
      AllProductsRemovedState.instance -> {
        val host = requireActivity()
        host.startActivity(ActDashboard.createIntent(host, null, null))
        // This finishes this activity and those below it with the same affinity, leaving the
        // dashboard started just before as the only screen.
        host.finishAffinity()
      }
      is RemovalErrorState -> {
        showErrorDialog()
        // The error dialog is always shown, and goBack only decides whether the screen also
        // closes.
        if (state.goBack) backPress()
      }
    }
  }

  companion object
}
