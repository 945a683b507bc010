/*
 * Acts as a one-argument observer callback bound to an LteCorrectionFragment receiver. The
 * constructor's variant picks between reacting to the bluetooth-enabled flag (variant 0) and
 * rendering a newly chosen correction type (other variants). The FunctionReferenceImpl super call
 * supplies reflective metadata, the target method's name and JVM signature, chosen by whether
 * variant equals 1. invoke reads the fragment's binding and view model, changes them in place and
 * returns Unit.
 */
package app.lte.correction

import app.collar.state.StimulationState as CorrectionType
import app.collar.state.StaticStimulation
import app.collar.state.VibrationStimulation
import app.views.updateSelectionDescription
import app.schedule.ui.FunctionObserverAdapter as ClickHandler
import app.res.ColorResolver
import app.util3.clearActivityBusy
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import kotlin.jvm.internal.FunctionReferenceImpl
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection

class CorrectionFunctionAdapter(private val variant: Int, receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    LteCorrectionFragment::class.java,
    if (variant != 1) "actOnBluetoothEnabled" else "actOnCorrectionTypeChanged",
    if (variant != 1) "actOnBluetoothEnabled(Z)V"
    else "actOnCorrectionTypeChanged(Lnet/rensatix/platform/viewmodels/lte/settings/PsLteChangeCorrectionViewModel\$CorrectionType;)V",
    0
), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                // True clears the activity's busy state and moves on to the BLE permission check;
                // false finishes the listener, which must be an ActLteUpdateCorrection or the cast
                // throws.
                val isOn = p1 as Boolean
                val fragment = receiver as LteCorrectionFragment
                if (isOn) {
                    fragment.clearActivityBusy()
                    fragment.checkBlePermissions()
                } else {
                    (fragment.listener as ActLteUpdateCorrection).finish()
                }
                // Keep observing the bluetooth state through this same handler
                fragment.viewModel.bluetoothEnabledAlias.observe(
                    fragment.viewLifecycleOwner,
                    ClickHandler(8, CorrectionFunctionAdapter(0, fragment)::invoke)
                )
                // Unit is returned because the type implements Function1<Any?, Any?>.
                Unit
            }
            else -> {
                // Any value that is not a CorrectionType throws ClassCastException; a
                // CorrectionType that is neither StaticStimulation nor
                // VibrationStimulation.INSTANCE leaves the views unchanged.
                val state = p1 as CorrectionType
                val fragment = receiver as LteCorrectionFragment
                val binding = fragment.binding
                
                if (state is StaticStimulation) {
                    // Start static correction at level 1 while no level has been picked yet
                    if (binding.stimulationState.currentValue == 0) {
                        // Example: the control is still at 0 and the view model holds a
                        // StaticStimulation with autoSelectStaticLevel true, so the view model's
                        // value becomes StaticStimulation(1); if either check fails, the view
                        // model is left alone.
                        val model = fragment.viewModel
                        val correctionType = model.correctionType
                        val currentType = correctionType.value as? StaticStimulation
                        if (currentType != null && model.autoSelectStaticLevel) {
                            correctionType.value = StaticStimulation(1)
                        }
                    }

                    // Static and vibration are mutually exclusive: each branch selects one text,
                    // indicator and icon, deselects the other, then refreshes both containers'
                    // descriptions so they match the new selection.
                    binding.tvStatic.isSelected = true
                    binding.staticIndicator.isSelected = true
                    binding.staticIcon.setImageResource(R.drawable.ic_sac_static_on)
                    updateSelectionDescription(binding.llStaticContainer, binding.tvStatic)
                    val staticState = state as StaticStimulation
                    // The control shows the level carried by the incoming state, not the level 1
                    // just written to the view model.
                    binding.stimulationState.setValue(staticState.level)
                    binding.llStaticLevelContainer.fadeInWithDefaults(false)

                    binding.tvVibration.isSelected = false
                    binding.vibrationIndicator.isSelected = false
                    binding.vibrationIcon.drawable.setTint(ColorResolver.getColor(fragment.resources, R.color.color_neutral_70))
                    binding.vibrationIcon.setImageResource(R.drawable.ic_sac_vibration_off)
                    updateSelectionDescription(binding.llVibrationContainer, binding.tvVibration)
                } else if (state == VibrationStimulation.INSTANCE) {
                    binding.tvStatic.isSelected = false
                    binding.staticIndicator.isSelected = false
                    binding.staticIcon.setImageResource(R.drawable.ic_sac_static_off)
                    updateSelectionDescription(binding.llStaticContainer, binding.tvStatic)
                    // Hiding the level container here and showing it in the static branch keeps
                    // the level picker visible only while static correction is selected.
                    binding.llStaticLevelContainer.fadeOutWithOptions(false)

                    binding.tvVibration.isSelected = true
                    binding.vibrationIndicator.isSelected = true
                    binding.vibrationIcon.drawable.setTint(ColorResolver.getColor(fragment.resources, R.color.color_neutral_95))
                    updateSelectionDescription(binding.llVibrationContainer, binding.tvVibration)
                }
                Unit
            }
        }
    }
}
