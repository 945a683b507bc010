/*
 * Email entry screen that collects an address and terms consent before starting a session.
 * onViewCreated wires the text, checkbox and button callbacks, prefills a saved email, and keeps
 * the consent checkbox disabled until the locale arrives through viewModel.loading; it then calls
 * loadLocale. submitEmail validates the address and, when asked, saves the session.
 * updateContinueButton derives the continue button state from the same check.
 */
package app.authentication

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base2.BaseFragment
import app.prefs.AppPreferences
import app.util3.observeLiveData
import extensions.addTextChangedCallback
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.subscribeThrottledClicks
import app.ui.collar.setOnClickAction
import app.ui.common.ViewBindingProperty
import com.google.android.material.checkbox.MaterialCheckBox
import net.rensatix.platform.R
import net.rensatix.platform.data.models.rensatix.PsLocaleResponse
import net.rensatix.platform.databinding.FragAuthEmailBinding
import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel
import net.rensatix.platform.views.authentication.ActAuthentication
import java.util.Locale

class AuthEmailFragment : BaseFragment() {
    private val viewModel: PsAuthenticationViewModel by activityViewModels()
    /**
     * Recomputed by both submitEmail and updateContinueButton from the field's current text.
     */
    var emailValid = false
    /**
     * Null until the locale callback runs; the term links and the continue action do nothing while
     * it is null.
     */
    var localeResponse: PsLocaleResponse? = null
    /**
     * Stays false until the first checkbox or continue click, so error styling appears only after
     * one of those clicks.
     */
    var showErrors = false
    val binding: FragAuthEmailBinding by ViewBindingProperty(this, ViewBindingInflater(4))

    /**
     * version is used only when createSession is true and the email is valid; it is passed to
     * saveSession as the consent version.
     */
    fun submitEmail(version: String, createSession: Boolean) {
        val main = binding.etEmail
        val emailString: String = main.text.toString()
        emailValid =
            !emailString.isBlank() && Patterns.EMAIL_ADDRESS.matcher(emailString).matches()
        if (!emailValid) {
            if (showErrors) {
                val emailField = binding.etEmail
                emailField.setBackgroundResource(R.drawable.background_text_input_outline_error)
                binding.tvEmailError.fadeIn()
            }
        } else {
            emailValid = true
            val emailField = binding.etEmail
            emailField.setBackgroundResource(R.drawable.background_text_input_outline)
            binding.tvEmailError.fadeOutGone()
            if (createSession) {
                if (binding.cbTermsAndConditions.isChecked) {
                    val activity: ActAuthentication = getActivity() as ActAuthentication
                    val email: String = binding.etEmail.text.toString()
                    activity.saveSession(email.lowercase(Locale.ROOT), version)
                } else {
                    val activity: ActAuthentication = getActivity() as ActAuthentication
                    // Without consent the user is asked to agree to the terms first.
                    activity.showDialog({
                        setMessage(R.string.signup_agree_terms)
                        setPositiveButton(android.R.string.ok, null)
                    }, true)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragAuthEmailBinding = this.binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        BaseFragment.logEventFor(this, "app_authorisation_email")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val main = binding.etEmail
        main.addTextChangedCallback(AuthEmailCallback(this, 0)
        )
        binding.ivHeaderBackBtn.setOnClickAction(AuthEmailActionLambda(this, 0))
        binding.cbTermsAndConditions.subscribeThrottledClicks(AuthEmailActionLambda(this, 1))
        binding.btnTermsAndConditions.setOnClickAction(AuthEmailActionLambda(this, 2))
        binding.btnPrivacyPolicy.setOnClickAction(AuthEmailActionLambda(this, 3))
        binding.btnNotGetStarted.setOnClickAction(NotGetStartedAction(this))
        // A saved non-blank email from preferences prefills the field.
        if (!AppPreferences.sharedPreferences.getString("PREF_USER_EMAIL", null).isNullOrBlank()) {
            val main = binding.etEmail
            main.setText(AppPreferences.sharedPreferences.getString("PREF_USER_EMAIL", null))
        }
        // Stays disabled until AuthEmailCallback case 1 receives the locale and re-enables it.
        binding.cbTermsAndConditions.isEnabled = false
        binding.cbTermsAndConditions.isActivated = false
        val owner = this.viewLifecycleOwner
        observeLiveData(
            owner,
            viewModel.loading,
            false,
            AuthEmailCallback(this, 1)
        )
        viewModel.loadLocale()
    }

    companion object {
        fun updateContinueButton(fragment: AuthEmailFragment) {
            val emailField: String = fragment.binding.etEmail.text.toString()
            // The continue button needs both a valid address and a ticked checkbox; a valid email
            // with consent unticked leaves it disabled.
            fragment.emailValid =
                !emailField.isBlank() && Patterns.EMAIL_ADDRESS.matcher(emailField).matches()
            val consent: MaterialCheckBox = fragment.binding.cbTermsAndConditions
            fragment.binding.btnNotGetStarted.isEnabled = consent.isChecked && fragment.emailValid
        }
    }
}
