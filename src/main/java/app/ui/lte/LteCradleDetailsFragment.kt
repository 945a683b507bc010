/*
 * Shows one LTE charging base (cradle) and lets the user rename it, open its Wi-Fi screen or
 * remove it. The thing name and friendly name come from the arguments through CradleDetailsLambda
 * indexes 6 and 3. The three rows' clicks are CradleDetailsLambda indexes 0 to 2, which call the
 * view model. The view model answers through validationState, and onVelnoNixResult turns each
 * state into a dialog, navigation or progress change, calling clearValidation after most of them.
 * As an ItemStore, it lets the name editor tagged TAG_EDIT_CRADLE_NAME validate through getItem
 * and save through putItem.
 */
package app.ui.lte

import ltesettings.CradleDetailsListener as LteScreenListener
import app.collar.state.AllProductsRemovedState
import app.collar.state.ClickedWifiNetworkState
import app.collar.state.CradleLoadedState
import app.collar.state.CradleNameSavedState
import app.collar.state.CradleRemovedState
import app.collar.state.ErrorRemovingCradleState
import app.collar.state.ErrorSavingCradleNameState
import app.collar.state.ErrorState
import app.collar.state.PressedRemoveBaseState
import app.collar.state.RemovingCradleState
import app.fragments.ScreenFragmentFactory
import bindings.DialogIconBinding
import dialogs.IconDialog
import net.rensatix.platform.R
import net.rensatix.platform.views.lte.settings.ActLteSettings
import net.rensatix.platform.views.rensatix.ActDashboard
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base2.BaseFragment
import app.fragments.ItemStore
import app.validation.FieldError
import app.validation.FieldValidator
import validation.InvalidState
import app.fragments.TextInputFieldFragment
import app.fragments.ToolbarBaseActivity
import app.fragments.ToolbarConfig
import app.ui.binding.FragLteCradleDetailsBinding as CollarSettingsBinding
import app.ui.common.ViewBindingProperty
import app.util3.observe
import app.util3.onClick
import net.rensatix.platform.data.models.lte.PsLteCradleKt.lteCradleFriendlyNameOrDefaultName
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsCradleDetailsViewModel

class LteCradleDetailsFragment : BaseFragment(), ToolbarConfig, ItemStore {
  override fun hasToolbar() = true
  override fun isTitleAutoSizeEnabled() = true

  /**
   * Index 6 falls to the lambda's else branch, which reads CONST_THING_NAME with !!, so a missing
   * argument throws on first access.
   */
  val thingName: String by lazy(CradleDetailsLambda<String>(this, 6))
  /**
   * Index 3 returns the raw argument, so it can be null. The title then falls back to the default
   * name.
   */
  private val friendlyName: String? by lazy(CradleDetailsLambda<String?>(this, 3))

  var parentListener: ToolbarBaseActivity? = null
  lateinit var listener: LteScreenListener
  var networkListener: TextInputFieldFragment? = null

  val binding: CollarSettingsBinding by ViewBindingProperty(this, CollarSettingsBinding::inflate)
  val vm: PsLteSettingsCradleDetailsViewModel by viewModels()

  override fun getStartFlag(): Boolean? = true

  ///region
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Wi-Fi navigation and leaving after removal both cast this listener to ActLteSettings. They
    // therefore work only when the activity, not a parent fragment, is the listener.
    listener = parentFragment as? LteScreenListener ?: context as LteScreenListener
    parentListener = context as? ToolbarBaseActivity
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onResume() {
    super.onResume()
    logEvent("gpslte_settings_bases_details", mapOf("ps_thing_name" to thingName))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    observe(viewLifecycleOwner, vm.validationState, false, ::onVelnoNixResult)

    binding.run {
      itemCradleName.onClick(CradleDetailsLambda<Unit>(this@LteCradleDetailsFragment, 0))
      itemLteWifiNetwork.onClick(CradleDetailsLambda<Unit>(this@LteCradleDetailsFragment, 1))
      btnRemoveBase.onClick(CradleDetailsLambda<Unit>(this@LteCradleDetailsFragment, 2))
    }

    // Watching starts after the observer is registered, and it runs again each time the view is
    // recreated.
    vm.startWatchingLteCradle(thingName)
  }
  ///endregion

  override fun getTitle(context: Context) =
    lteCradleFriendlyNameOrDefaultName(friendlyName, context)

  /**
   * The tag is ignored; every tag gets the cradle name's rules (up to 50 characters, not blank).
   */
  override fun getItem(tag: String?): FieldValidator = object : FieldValidator {
    override fun maxLength(): Int? = 50

    override fun errorFor(value: String?): FieldError? {
      // The view model's validator decides the result. Only an InvalidState yields a FieldError
      // carrying its message, and any other state returns null, meaning the value is accepted.
      val result = vm.cradleNameValidator.validate(value)
      return if (result.state == InvalidState) FieldError(result.message) else null
    }
  }

  override fun putItem(
    tag: String?,
    value: String?
  ) {
    // Tags other than the name editor's are ignored. A null value is passed to saveCradleName
    // unchanged.
    when (tag) {
      "TAG_EDIT_CRADLE_NAME" -> {
        vm.saveCradleName(thingName, value)
      }
    }
  }

  /**
   * The details screen's states (validationState): the loaded base fills its rows, the name row
   * opens the name editor (the same state after a save closes it and shows the new name), Wi-Fi
   * opens the base's Wi-Fi screen, remove asks first (CradleDetailsLambda 5 removes, 4 leaves).
   */
  private fun onVelnoNixResult(state: Any?) {
    when (state) {
      is CradleLoadedState -> binding.itemCradleName.setValue(state.friendlyName)
      is CradleNameSavedState -> {
        // networkListener holds the open name editor. With no editor, or one no longer added, this
        // state opens a new editor prefilled with state.cradleName. With an open editor, it is the
        // save result.
        val editor = networkListener
        if (editor == null || !editor.isAdded) {
          val dialog = ScreenFragmentFactory.createFragment(
            null, "TAG_EDIT_CRADLE_NAME", getString(R.string.dispatching_lambda_title_4),
            getString(R.string.dispatching_lambda_button_text_4), state.cradleName, null, 0x20
          )
          networkListener = dialog
          showDialogFragment(dialog)
        } else {
          // After a save, the editor is closed and forgotten, and both the row and the toolbar
          // title show the new name.
          editor.dismiss()
          networkListener = null
          binding.itemCradleName.setValue(state.cradleName)
          parentListener?.setTitle(state.cradleName)
        }
        vm.clearValidation()
      }
      ClickedWifiNetworkState.instance -> {
        (listener as ActLteSettings).showThingFragment(thingName)
        vm.clearValidation()
      }
      is PressedRemoveBaseState -> {
        val layout = DialogIconBinding.inflate(LayoutInflater.from(context)).root
        val dialog = IconDialog(requireContext(), layout)
        dialog.setTexts(
          getString(R.string.dispatching_lambda_title_5, state.friendlyName),
          getString(R.string.dispatching_lambda_message_3, state.friendlyName),
          getString(R.string.dispatching_lambda_button_text_3)
        )
        dialog.iconView.value.setImageResource(R.drawable.dispatching_lambda_image_resource)
        // Cancelling does nothing beyond closing the dialog. Confirming runs index 5, which calls
        // vm.removeCradle(thingName).
        dialog.setOnCancel(null)
        dialog.setOnConfirm(CradleDetailsLambda<Unit>(this, 5))
        val created = dialog.create(true, false)
        // The confirmation event is logged before the dialog is shown.
        logEvent("gpslte_settings_base_remove_confirmation", mapOf("ps_thing_name" to thingName))
        created.show()
        vm.clearValidation()
      }
      // Progress shown here is hidden again by each of the removed, all-removed and error branches
      // below.
      RemovingCradleState.instance -> parentListener?.showProgress(true)
      CradleRemovedState.instance -> {
        parentListener?.showProgress(false)
        // Index 4 casts the listener to ActLteSettings and runs its back-press dispatcher, closing
        // this screen.
        CradleDetailsLambda<Unit>(this, 4).invoke()
      }
      AllProductsRemovedState.instance -> {
        parentListener?.showProgress(false)
        // No product left: the dashboard becomes the task root.
        val host = requireActivity()
        host.startActivity(ActDashboard.createIntent(host, null, null))
        // No product is left, so the dashboard replaces this task's screens as its root.
        host.finishAffinity()
      }
      // All three error singletons get the same handling: hide progress, show the generic error
      // dialog and reset the state.
      ErrorState.instance, ErrorRemovingCradleState.instance, ErrorSavingCradleNameState.instance -> {
        parentListener?.showProgress(false)
        showErrorDialog()
        vm.clearValidation()
      }
    }
  }

  companion object
}
