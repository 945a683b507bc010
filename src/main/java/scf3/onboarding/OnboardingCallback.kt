/*
 * Routes the product naming step's events through one callback chosen by mode: 0 for text edits, 1
 * for flow states, 2 for name validity, and any other mode for configuring the connection failure
 * dialog. Modes 1 and 2 keep the Continue button and the busy state in step with the view model.
 * The cancel case builds a new instance in mode 3 to fill in its own dialog.
 */
package scf3.onboarding

import app.base2.BaseMqttActivity
import app.onboarding.rx.BleConnectionState
import app.onboarding.rx.CancelAction
import app.onboarding.rx.NavigateAction
import app.onboarding.rx.SkipAction
import app.dialog.AlertDialogBuilder
import app.util3.clearActivityBusy
import extensions.hideKeyboard
import app.util3.setActivityBusy
import app.base2.DialogActionListener
import net.rensatix.platform.R
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

class OnboardingCallback(
    private val fragment: Scf3ProductNameFragment,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The cast only checks the type; validation reads the field's current text rather
                // than the passed value.
                value as String
                fragment.viewModel.updateFriendlyNameValidity(
                    fragment.binding.etProductName.text.toString()
                )
            }

            1 -> {
                value as BleConnectionState
                val binding = fragment.binding
                when (value) {
                    is NavigateAction -> when (value) {
                        // Marks the activity busy and blocks further Continue presses until a
                        // back, skip or cancel state enables the button again.
                        NavigateAction.next -> {
                            fragment.setActivityBusy(true)
                            binding.btnContinue.isEnabled = false
                        }

                        // Back undoes the busy state and hides the keyboard before finishing the
                        // host activity.
                        NavigateAction.back -> {
                            fragment.clearActivityBusy()
                            fragment.requireActivity().hideKeyboard()
                            binding.btnContinue.isEnabled = true
                            ((fragment.hostListener as BelnelixOnboardingHost) as ActGalriZa).finish()
                        }
                    }

                    is SkipAction -> {
                        fragment.clearActivityBusy()
                        binding.btnContinue.isEnabled = true
                        // Clearing the text and then validating "" makes the validity state match
                        // the empty field.
                        binding.etProductName.setText("")
                        fragment.viewModel.updateFriendlyNameValidity(
                            binding.etProductName.text.toString()
                        )
                    }

                    is CancelAction -> {
                        // Busy is cleared and Continue enabled even when the activity is not a
                        // BaseMqttActivity and no dialog appears.
                        fragment.clearActivityBusy()
                        (fragment.requireActivity() as? BaseMqttActivity)?.showDialog(
                            OnboardingCallback(fragment, 3),
                            true
                        )
                        binding.btnContinue.isEnabled = true
                    }
                }
            }

            2 -> {
                value as Boolean
                val binding = fragment.binding
                // For example, true gives the normal background and an enabled button, while false
                // gives the unfocused background and a disabled button.
                if (value) {
                    binding.etProductName.setBackgroundResource(R.drawable.bg_scf3_edit_text)
                    binding.btnContinue.isEnabled = true
                } else {
                    binding.etProductName.setBackgroundResource(R.drawable.bg_scf2_urination_input_unfocused)
                    binding.btnContinue.isEnabled = false
                }
            }


            else -> {
                // This branch covers mode 3 and any other unlisted mode; its OK button finishes
                // the activity only while the fragment is still attached.
                value as AlertDialogBuilder
                value.setTitle(R.string.ble_connection_failed_title)
                value.setMessage(R.string.ble_connection_failed_message)
                value.setPositiveButton(R.string.ok) { _, _ -> fragment.activity?.finish() }
            }
        }
    }
}
