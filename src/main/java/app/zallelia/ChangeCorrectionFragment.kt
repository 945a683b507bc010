/*
 * Shows a pet collar's correction settings and lets the user switch between static and vibration
 * correction and step the static level. The collar comes from a lazy value that is read on first
 * access and handed to the view model once the view exists. Picker and container clicks go to the
 * view model, which publishes a level state and a dialog state. Both LiveData streams are observed
 * through CorrectionStateFunction kinds 0 and 1, which redraw the selection and open the confirm,
 * success or sync dialogs, the first of these through showConfirmDialog.
 */
package app.zallelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.actions.DialogButtonAction
import app.base2.BaseFragment
import app.base2.DialogDismissListener
import app.base2.logEventFor
import app.dialog.PsButtonsDialogView
import app.results.ResultListenerLambda
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.collarNameFormatted
import net.rensatix.platform.databinding.FragGpsbBlChangeCorrectionBinding
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbBlChangeCorrectionViewModel

@AndroidEntryPoint
class ChangeCorrectionFragment : HiltFragmentBaseOne() {
  val binding: FragGpsbBlChangeCorrectionBinding by ViewBindingProperty(this, FragGpsbBlChangeCorrectionBinding::bind)

  val viewModel: PsGpsbBlChangeCorrectionViewModel by viewModels()

  // Resolved on first access
  private val petCollarLazy = lazy(BlChangeCorrectionLambda(this, 3))

  /**
   * Casts the lazy's result on every read; the lazy runs its initializer only once, so later reads
   * return the same object.
   */
  val petCollar: PsGpsbPetCollar
    get() = petCollarLazy.value as PsGpsbPetCollar

  override fun onCreateView(
    layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?,
    bundle: Bundle?
  ): View? {
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    logEventFor("gpsb_pets_correction")
  }

  /**
   * Order matters: the picker and clicks are wired and the observers attached before
   * viewModel.init receives the collar, so the states the view model publishes in response land on
   * a fully wired view.
   */
  override fun onViewCreated(view: View, bundle: Bundle?) {
    binding.avChangeCorrection.loadImage(
      url = petCollar.pet?.profile?.profileImage,
      showPlaceholderWhileLoading = true,
      placeHolderDrawable = R.drawable.avatar_placeholder,
      isCircleCropTransform = true
    )

    setupLevelPicker()
    initClickEvents()

    // Registered on the parent fragment manager and tied to the view lifecycle, so the listener is
    // removed when the view is destroyed.
    parentFragmentManager.setFragmentResultListener("UPDATING_RESULT_KEY", viewLifecycleOwner, ResultListenerLambda(2, this))

    observeViewModel()

    viewModel.init(petCollar)
  }

  /**
   * Seeds the picker from the collar's saved static level, with static shown as selected; later
   * values come from StaticLevelState through CorrectionStateFunction. The title falls back to the
   * formatted collar name when the pet, its profile or its name is null.
   */
  private fun setupLevelPicker() = with(binding) {
    val petCollarStimulationSettings = petCollar.stimSettings

    levelPicker.setValue(petCollarStimulationSettings.staticLevel)
    staticIndicator.isSelected = true
    typeIcon.setImageResource(R.drawable.ic_lightening_filled_cal)
    titleText.text = getString(R.string.change_correction_title, petCollar.pet?.profile?.name ?: petCollar.collarNameFormatted())

    levelPicker.setOnDecreaseClick {
      viewModel.onDecreaseLevelClick()
    }
    levelPicker.setOnIncreaseClick {
      viewModel.onIncreaseLevelClick()
    }
  }

  private fun initClickEvents() = with(binding) {
    ivChangeCorrectionClose.subscribeThrottledClicks(BlChangeCorrectionLambda(this@ChangeCorrectionFragment, 0))

    btnChangeCorrectionSave.subscribeThrottledClicks(BlChangeCorrectionLambda(this@ChangeCorrectionFragment, 1))

    btnChangeCorrectionCancel.subscribeThrottledClicks(BlChangeCorrectionLambda(this@ChangeCorrectionFragment, 2))

    ivNewCorrectionTypeClose.subscribeThrottledClicks {
      viewModel.handleNewCorrectionTypeCloseClick()
    }

    llVibrationContainer.subscribeThrottledClicks {
      viewModel.handleVibrationClick()
    }
    llStaticContainer.subscribeThrottledClicks {
      viewModel.handleStaticClick()
    }
  }

  private fun observeViewModel() {
    viewModel.blChangeLiveData.observe(viewLifecycleOwner, CorrectionStateFunction(0, this))
    viewModel.correctionLiveData.observe(viewLifecycleOwner, CorrectionStateFunction(1, this))
  }

  fun showConfirmDialog(
    title: String,
    message: String,
    positiveBtnText: String,
    negativeBtnText: String? = null
  ) {
    val dialogView = PsButtonsDialogView(requireContext())
    dialogView.setup(title, message, positiveBtnText, secondText = negativeBtnText)
    dialogView.setOnPrimaryClick(DialogButtonAction(this, dialogView, null, 4))
    dialogView.setOnSecondClick(BlChangeCorrectionLambda(this, 5))
    val dialog = dialogView.build(true, true)
    dialog.setOnDismissListener(DialogDismissListener(this, 1))
    dialog.setCancelable(false)
    dialog.show()
  }

  companion object {
  }

}
