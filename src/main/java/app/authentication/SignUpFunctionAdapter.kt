/*
 * Applies sign-up view-model results to SignUpFragment's views. Every branch reads the fragment's
 * binding or view model, so it must run only while the view exists, which registration with
 * viewLifecycleOwner provides. View states drive the busy indicator, the Next button and the
 * switch to the notifications screen. Error values restyle the first-name field.
 */
package app.authentication

import android.content.res.ColorStateList
import app.base2.BaseFragment
import extensions.hideKeyboard
import app.util3.clearActivityBusy
import app.util3.setActivityBusy
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import net.rensatix.platform.R
import app.auth.flow.DataSentState
import app.auth.flow.ErrorSendingDataState
import app.auth.flow.InitialState
import app.auth.flow.SendingDataState
import net.rensatix.platform.viewmodels.authentication.SignUpViewState
import net.rensatix.platform.views.authentication.ActAuthentication

// kind 0 reacts to sign-up view state changes, any other kind to first-name error changes
class SignUpFunctionAdapter(
    val kind: Int,
    private val receiver: SignUpFragment,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a SignUpViewState throws ClassCastException; each state is
                // matched against its INSTANCE singleton.
                when (p1 as SignUpViewState) {
                    InitialState.INSTANCE -> receiver.clearActivityBusy()
                    SendingDataState.INSTANCE -> receiver.run {
                        binding.run {
                            setActivityBusy(true)
                            etFirstName.hideKeyboard()
                            // Disabled while sending so Next cannot submit the name a second time.
                            btnNext.isEnabled = false
                        }
                    }
                    // The next screen is shown by the host activity, also when the listener is
                    // a parent fragment.
                    DataSentState.INSTANCE -> receiver.run {
                        clearActivityBusy()
                        (requireActivity() as ActAuthentication).showFragment(
                            AuthNotificationsFragment.newInstance(),
                            AuthNotificationsFragment::class.java.name,
                            false
                        )
                        // Returns the shared view-model state to InitialState after navigating, so
                        // it no longer holds DataSentState.
                        viewModel.nameValidationState.value = InitialState.INSTANCE
                    }
                    ErrorSendingDataState.INSTANCE -> receiver.run {
                        binding.run {
                            clearActivityBusy()
                            // Re-enabled so the user can retry after the error dialog.
                            btnNext.isEnabled = true
                            BaseFragment.showErrorDialog(receiver)
                            BaseFragment.showKeyboard(receiver.requireContext(), etFirstName)
                            viewModel.nameValidationState.value = InitialState.INSTANCE
                        }
                    }
                }
            }

            else -> {
                // Null means the name passed validation; a non-null value is a string resource id
                // shown as the field error.
                val message = p1 as Int?
                receiver.binding.run {
                    if (message != null) {
                        etFirstName.setBackgroundResource(R.drawable.et_bg_auth_unfocused_error)
                        // Next stays disabled until a later null arrives.
                        btnNext.isEnabled = false
                        etFirstNameLayout.error = receiver.getString(message)
                        etFirstNameLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        etFirstNameLayout.setCounterTextColor(
                            ColorStateList.valueOf(ContextCompat.getColor(receiver.requireContext(), R.color.error_red))
                        )
                    } else {
                        // Undoes each change made by the error branch, one setting at a time.
                        etFirstName.setBackgroundResource(R.drawable.bg_auth_text_input)
                        etFirstNameLayout.error = null
                        btnNext.isEnabled = true
                        etFirstNameLayout.endIconMode = TextInputLayout.END_ICON_NONE
                        etFirstNameLayout.setCounterTextColor(
                            ColorStateList.valueOf(ContextCompat.getColor(receiver.requireContext(), R.color.colorAccentPrimary))
                        )
                    }
                }
            }
        }
    }
}
