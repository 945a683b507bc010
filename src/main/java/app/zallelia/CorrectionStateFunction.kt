/*
 * Turns LiveData values from the correction view models into view updates and dialogs on the two
 * correction fragments, using one Function1 class whose constructor kind selects the handler. Each
 * value arrives untyped and is cast to the state type its kind expects, and the receiver is cast
 * to the matching fragment class, so a kind paired with the wrong fragment or state throws
 * ClassCastException. Level and switch states redraw the picker, the switch and the selected
 * correction type. Dialog states open a confirm, success or sync dialog and log an event for
 * confirm and success, while NONE and any other state does nothing.
 */
package app.zallelia

import androidx.core.content.res.ResourcesCompat
import app.actions.DialogButtonAction
import app.base2.DialogDismissListener
import app.base2.logEventFor
import app.dialog.PsIconTitleDialogView
import extensions.animateVisibility
import app.views.updateSelectionDescription
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.collarNameFormatted
import app.callbacks3.ChangeBlCorrectionState
import app.callbacks3.ChangeCorrectionState
import app.callbacks3.CorrectionDialogState
import app.callbacks3.CorrectionSuccessState
import app.callbacks3.CorrectionType
import app.callbacks3.StaticLevelState
import app.callbacks3.VibrationLevelState
import app.zallelia.ChangeCorrectionFragment2 as GpsbChangeCorrectionFragment

// Observer callback of the correction screens: kinds 0 and 1 handle the state and dialogs of
// ChangeCorrectionFragment, kind 2 and any other kind those of GpsbChangeCorrectionFragment.
class CorrectionStateFunction(private val kind: Int, private val receiver: Any) : Function1<Any?, Unit> {
  /**
   * Casts happen at the call, so a wrong value type fails here before any view is touched.
   */
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> BlChangeCorrection(p1 as ChangeBlCorrectionState, receiver as ChangeCorrectionFragment)
      1 -> handleDialogEvent(p1 as CorrectionDialogState, receiver as ChangeCorrectionFragment)
      2 -> binderBlock(p1 as ChangeCorrectionState, receiver as GpsbChangeCorrectionFragment)
      else -> handleChangeCorrectionDialogEvent(p1 as CorrectionDialogState, receiver as GpsbChangeCorrectionFragment)
    }
  }

  /**
   * Mirrors a ChangeCorrectionState onto the Gpsb fragment: the switcher takes the value and is
   * shown only while correction is enabled, and the switch follows enabled. When enabled, the
   * caption comes from the view model's resource for the collar, filled with the pet name;
   * otherwise it uses the disabled string filled with the formatted collar name.
   */
  private fun binderBlock(changeCorrectionState: ChangeCorrectionState, changeCorrectionFragment: GpsbChangeCorrectionFragment) {
    val binding = changeCorrectionFragment.binding
    binding.switcher.setValue(changeCorrectionState.value)
    binding.switcher.animateVisibility(changeCorrectionState.enabled)
    binding.correctionEnabledSwitch.isChecked = changeCorrectionState.enabled
    val correctionText = if (changeCorrectionState.enabled) {
      // Text resource chosen by the pet's gender
      val correctionEnabledTextRes =
        changeCorrectionFragment.getViewModel().getCorrectionTextRes(changeCorrectionFragment.collar)
      changeCorrectionFragment.getString(
        correctionEnabledTextRes,
        changeCorrectionFragment.collar.pet?.profile?.name
      )
    } else {
      changeCorrectionFragment.getString(
        R.string.gpsb_new_change_correction_correction_disabled,
        changeCorrectionFragment.collar.collarNameFormatted()
      )
    }
    binding.correctionText.text = correctionText
  }

  /**
   * Opens at most one dialog per state value. The checks run in the order CONFIRM, any
   * CorrectionSuccessState, then CANCEL; NONE and any unmatched state return without touching the
   * UI. The formatted collar name is computed up front because every dialog message uses it.
   */
  private fun handleDialogEvent(correctionDialogState: CorrectionDialogState, changeCorrectionFragment: ChangeCorrectionFragment) {
    val noneType = CorrectionType.NONE
    val cancelType = CorrectionType.CANCEL
    val confirmType = CorrectionType.CONFIRM
    val collarNameFormatted = changeCorrectionFragment.petCollar.collarNameFormatted()
    // Confirm asks the user before applying the change, using the two-button form of
    // showConfirmDialog with a cancel label.
    if (correctionDialogState == confirmType) {
      changeCorrectionFragment.showConfirmDialog(
        changeCorrectionFragment.getString(R.string.gpsb_change_correction_apply_correction),
        changeCorrectionFragment.getString(R.string.gpsb_change_correction_are_you_sure, collarNameFormatted),
        changeCorrectionFragment.getString(R.string.gpsb_change_correction_confirm_correction),
        changeCorrectionFragment.getString(R.string.tr_cancel)
      )
      changeCorrectionFragment.logEventFor("gpsb_pets_correction_confirm")
      return
    } else if (correctionDialogState is CorrectionSuccessState) {
      val title = changeCorrectionFragment.getString(R.string.gpsb_correction_success_title, collarNameFormatted)
      // Chooses the body by count: a count of 3 gives the success body with the name and "3",
      // while 0 or a negative count gives the out-of-range body, which takes only the name.
      val message = if (correctionDialogState.count > 0) changeCorrectionFragment.getString(
        R.string.gpsb_correction_success_body,
        collarNameFormatted,
        correctionDialogState.count.toString()
      ) else changeCorrectionFragment.getString(R.string.gpsb_correction_out_range_success_body, collarNameFormatted)
      val buttonText = changeCorrectionFragment.getString(R.string.tr_ok)
      // BlChangeCorrectionLambda kind 4 is handed to DialogButtonAction as the action for the
      // single OK button.
      val onConfirm = BlChangeCorrectionLambda(changeCorrectionFragment, 4)
      val dialogView = PsIconTitleDialogView(changeCorrectionFragment.requireContext())
      dialogView.setup(
        imageResId = R.drawable.ic_large_check_cal,
        isImageVisible = true,
        title = title,
        message = message,
        buttonText = buttonText
      )
      dialogView.setOnPrimaryClick(DialogButtonAction(changeCorrectionFragment, dialogView, onConfirm, 5))
      val dialog = dialogView.build(true, true)
      dialog.setOnDismissListener(DialogDismissListener(changeCorrectionFragment, 1))
      dialog.setCancelable(false)
      dialog.show()
      changeCorrectionFragment.logEventFor("gpsb_pets_correction_success")
      return
    } else if (correctionDialogState == cancelType) {
      // Sync notice: no negative label is passed, so showConfirmDialog sets up the dialog with a
      // null second text and only a dismiss label.
      changeCorrectionFragment.showConfirmDialog(
        changeCorrectionFragment.getString(R.string.gpsb_change_correction_sync_dialog_title),
        changeCorrectionFragment.getString(R.string.gpsb_change_correction_sync_dialog_body, collarNameFormatted),
        changeCorrectionFragment.getString(R.string.tr_dismiss)
      )
      return
    } else if (correctionDialogState == noneType) {
      return
    } else {
      return
    }
  }

  /**
   * Same order of checks and dialogs as handleDialogEvent, but for the Gpsb fragment, with the
   * gpsb_change_correction success bodies, DialogButtonAction kind 7 and dismiss listener kind 2.
   */
  private fun handleChangeCorrectionDialogEvent(
    correctionDialogState: CorrectionDialogState,
    changeCorrectionFragment: GpsbChangeCorrectionFragment
  ) {
    val noneType = CorrectionType.NONE
    val cancelType = CorrectionType.CANCEL
    val confirmType = CorrectionType.CONFIRM
    val collarNameFormatted = changeCorrectionFragment.collar.collarNameFormatted()
    if (correctionDialogState == confirmType) {
      changeCorrectionFragment.showConfirmDialog(
        changeCorrectionFragment.getString(R.string.gpsb_change_correction_apply_correction),
        changeCorrectionFragment.getString(R.string.gpsb_change_correction_are_you_sure, collarNameFormatted),
        changeCorrectionFragment.getString(R.string.gpsb_change_correction_confirm_correction),
        changeCorrectionFragment.getString(R.string.tr_cancel)
      )
      changeCorrectionFragment.logEventFor("gpsb_pets_correction_confirm")
      return
    } else if (correctionDialogState is CorrectionSuccessState) {
      val title = changeCorrectionFragment.getString(R.string.gpsb_correction_success_title, collarNameFormatted)
      // Same count rule: any count above zero appears in the body, and zero or less switches to
      // the out-of-range body.
      val message = if (correctionDialogState.count > 0) changeCorrectionFragment.getString(
        R.string.gpsb_change_correction_success_body,
        collarNameFormatted,
        correctionDialogState.count.toString()
      ) else changeCorrectionFragment.getString(R.string.gpsb_change_correction_out_range_success_body, collarNameFormatted)
      val buttonText = changeCorrectionFragment.getString(R.string.tr_ok)
      // CollarArgumentLambda kind 1 finishes the host activity when invoked, and it is the confirm
      // action attached to the OK button here.
      val onConfirm = CollarArgumentLambda(changeCorrectionFragment, 1)
      val dialogView = PsIconTitleDialogView(changeCorrectionFragment.requireContext())
      dialogView.setup(
        imageResId = R.drawable.ic_large_check_cal,
        isImageVisible = true,
        title = title,
        message = message,
        buttonText = buttonText
      )
      dialogView.setOnPrimaryClick(DialogButtonAction(changeCorrectionFragment, dialogView, onConfirm, 7))
      val dialog = dialogView.build(true, true)
      dialog.setOnDismissListener(DialogDismissListener(changeCorrectionFragment, 2))
      dialog.setCancelable(false)
      dialog.show()
      changeCorrectionFragment.logEventFor("gpsb_pets_correction_success")
      return
    } else if (correctionDialogState == cancelType) {
      changeCorrectionFragment.showConfirmDialog(
        changeCorrectionFragment.getString(R.string.gpsb_change_correction_sync_dialog_title),
        changeCorrectionFragment.getString(R.string.gpsb_change_correction_sync_dialog_body, collarNameFormatted),
        changeCorrectionFragment.getString(R.string.tr_dismiss)
      )
      return
    } else if (correctionDialogState == noneType) {
      return
    } else {
      return
    }
  }

  /**
   * Applies a ChangeBlCorrectionState to ChangeCorrectionFragment. Visibility is set first for
   * every state: the new-type card follows staticVisible, the vibration row follows
   * vibrationVisible, and the static level container is shown only for a StaticLevelState. The
   * selection is then redrawn for static or vibration; any other level state keeps the visibility
   * changes and leaves the selection as it was.
   */
  private fun BlChangeCorrection(blChangeCorrectionState: ChangeBlCorrectionState, changeCorrectionFragment: ChangeCorrectionFragment) {
    with(changeCorrectionFragment.binding) {
      cvNewCorrectionType.animateVisibility(blChangeCorrectionState.staticVisible)
      llVibrationContainer.animateVisibility(blChangeCorrectionState.vibrationVisible, false)
      val correctionState = blChangeCorrectionState.levelState
      clStaticLevelContainer.animateVisibility(correctionState is StaticLevelState, false)
      val vibrationTitleTextView = vibrationTitle
      val staticTitleTextView = staticTitle
      val typeIconImageView = typeIcon
      val staticIndicatorView = staticIndicator
      val vibrationIconImageView = vibrationIcon
      val vibrationIndicatorView = vibrationIndicator
      // Static selected: the picker takes the state's level, so the level shown after increase or
      // decrease clicks is set here, and the vibration side is deselected and tinted charcoal.
      if (correctionState is StaticLevelState) {
        staticTitleTextView.isSelected = true
        staticIndicatorView.isSelected = true
        typeIconImageView.setImageResource(R.drawable.ic_lightening_filled_cal)
        // Both containers' descriptions are refreshed after their isSelected flags change.
        updateSelectionDescription(llStaticContainer, staticTitleTextView)
        levelPicker.setValue(correctionState.level)
        vibrationTitleTextView.isSelected = false
        vibrationIndicatorView.isSelected = false
        vibrationIconImageView.drawable.setTint(
          ResourcesCompat.getColor(changeCorrectionFragment.resources, R.color.charcoal, null)
        )
        vibrationIconImageView.setImageResource(R.drawable.ic_apps_filled_cal)
        updateSelectionDescription(llVibrationContainer, vibrationTitleTextView)
        return
      } else if (correctionState == VibrationLevelState) {
        staticTitleTextView.isSelected = false
        staticIndicatorView.isSelected = false
        typeIconImageView.setImageResource(R.drawable.ic_lightening_cal)
        updateSelectionDescription(llStaticContainer, staticTitleTextView)
        vibrationTitleTextView.isSelected = true
        vibrationIndicatorView.isSelected = true
        vibrationIconImageView.drawable.setTint(
          ResourcesCompat.getColor(changeCorrectionFragment.resources, R.color.coral, null)
        )
        updateSelectionDescription(llVibrationContainer, vibrationTitleTextView)
      } else return
    }
  }
}
