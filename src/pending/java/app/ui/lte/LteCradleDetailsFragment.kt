package app.ui.lte

import ltesettings.CradleDetailsListener as LteScreenListener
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
   * Index 6 reads CONST_THING_NAME with !!, so a missing argument throws on first access.
   */
  val thingName: String by lazy(CradleDetailsLambda<String>(this, 6))
  /**
   * Index 3 yields null when no friendly name argument was passed.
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
    // lateinit: reading listener before attach throws. If neither the parent fragment nor the
    // activity implements LteScreenListener, the cast throws ClassCastException.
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
    // Logged on every resume.
    logEvent("gpslte_settings_bases_details", mapOf("ps_thing_name" to thingName))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    observe(viewLifecycleOwner, vm.validationState, false, ::onVelnoNixResult)

    binding.run {
      // Indexes 0, 1 and 2 select the name, Wi-Fi network and remove actions in
      // CradleDetailsLambda.
      itemCradleName.onClick(CradleDetailsLambda<Unit>(this@LteCradleDetailsFragment, 0))
      itemLteWifiNetwork.onClick(CradleDetailsLambda<Unit>(this@LteCradleDetailsFragment, 1))
      btnRemoveBase.onClick(CradleDetailsLambda<Unit>(this@LteCradleDetailsFragment, 2))
    }

    // Starts on each view creation, after the click handlers are set.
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
      val result = vm.cradleNameValidator.validate(value)
      return if (result.state == InvalidState) FieldError(result.message) else null
    }
  }

  override fun putItem(
    tag: String?,
    value: String?
  ) {
    // Only the cradle name tag is handled; other tags are ignored, and a null value is passed
    // through unchanged.
    when (tag) {
      "TAG_EDIT_CRADLE_NAME" -> {
        vm.saveCradleName(thingName, value)
      }
    }
  }

  companion object
}
