/*
 * Hosts the six-field verification code screen, reading the email and two visibility flags from
 * arguments set by setFragmentArgs. onAttach resolves the listener before any view work.
 * onViewCreated wires each field with key, focus and text handlers by its index 0 to 5, and wires
 * the back and resend buttons to AuthCodeActionLambda. showCodeError is the failure path: it marks
 * the fields in error, clears them, refocuses the first field, shakes the row and vibrates.
 */
package app.authentication

import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import app.base2.BaseFragment
import app.navigation.VibrationPatterns
import app.ui.common.ViewBindingProperty
import extensions.animateVisibility
import extensions.fadeIn
import app.ui.collar.setOnClickAction
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragAuthCodeBinding

open class AuthCodeFragment : HiltFragmentBase() {
    /**
     * Set to true by showCodeError; nothing in this class resets it.
     */
    @JvmField var showingError: Boolean = false

    /** The app's product source; set by the Hilt base when the fragment is attached. */
    @JvmField
    var repository: app.devices.ProductSource? = null
    /**
     * Assigned in onAttach; because it is lateinit, reading it before attach throws.
     */
    lateinit var listener: AuthCodeListener
    val binding: FragAuthCodeBinding by ViewBindingProperty(this, ViewBindingInflater(3))

    /**
     * Builds a fresh array on each read in field order, so index 0 is etCode1 and index 5 is
     * etCode6, matching the indices given to the listeners and the six-step loop in
     * AuthCodeActionLambda.
     */
    val codeFields: Array<EditText>
        get() {
            val code1 = this.binding.etCode1
            val code2 = this.binding.etCode2
            val code3 = this.binding.etCode3
            val code4 = this.binding.etCode4
            val code5 = this.binding.etCode5
            return arrayOf(
                code1,
                code2,
                code3,
                code4,
                code5,
                this.binding.etCode6
            )
        }

    fun showCodeError() {
        showingError = true
        val fields = codeFields
        // Each field gets the error outline and a hint taken from its current text before the
        // texts are cleared in the next loop.
        for (i in 0 until fields.size) {
            fields[i].let {
                it.setBackgroundResource(R.drawable.background_text_input_outline_error)
                it.hint = it.text
            }
        }
        for (e in codeFields) {
            e.text.clear()
        }
        binding.etCode1.requestFocus()
        binding.tvEmailError.fadeIn()
        // Shake the code entry row back and forth
        val animation = TranslateAnimation(-10.0f, 10.0f, 0.0f, 0.0f)
        // Each leg lasts 30 ms; with REVERSE and seven repeats the row moves eight times between
        // -10 and 10 pixels, about 240 ms in all.
        animation.duration = 30L
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = 7
        binding.llCodeEntry.startAnimation(animation)
        val context = requireContext()
        val pattern = VibrationPatterns.vibrationPattern
        // Uses the VibratorManager default vibrator when this check passes and the older Vibrator
        // service otherwise; repeat index -1 plays the pattern once.
        if (com.google.crypto.tink.internal.w_2.r()) {
            (context.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
                .vibrate(VibrationEffect.createWaveform(pattern, -1))
        } else {
            (context.getSystemService("vibrator") as Vibrator).vibrate(pattern, -1)
        }
    }

    /**
     * Replaces the whole arguments bundle. A null parameter leaves its key out, and onViewCreated
     * then reads false for that flag, so the toolbar and resend button stay visible.
     */
    fun setFragmentArgs(email: String?, hideToolbar: Boolean?, hideResendCode: Boolean?) {
        val args = Bundle()
        email?.let {
            args.putString("args_email", email)
        }
        hideToolbar?.let {
            args.putBoolean("args_hide_toolbar", hideToolbar)
        }
        hideResendCode?.let {
            args.putBoolean("args_hide_resend_code", hideResendCode)
        }
        arguments = args
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements AuthCodeListener wins; otherwise the host context must
        // implement it, or the cast throws.
        listener = getParentFragment() as? AuthCodeListener
            ?: context as AuthCodeListener
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        BaseFragment.logEventFor(this, "app_authorisation_code")
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.etCode1.setOnKeyListener(NavigationListener(this, 0))
        binding.etCode2.setOnKeyListener(NavigationListener(this, 1))
        binding.etCode3.setOnKeyListener(NavigationListener(this, 2))
        binding.etCode4.setOnKeyListener(NavigationListener(this, 3))
        binding.etCode5.setOnKeyListener(NavigationListener(this, 4))
        binding.etCode6.setOnKeyListener(NavigationListener(this, 5))
        binding.ivBtnBack.setOnClickAction(AuthCodeActionLambda(this, 0))
        binding.btnAuthCodeDidntReceive.setOnClickAction(AuthCodeActionLambda(this, 1))
        binding.etCode1.setOnEditorActionListener(EditorActionListener())
        val fields = codeFields
        var idx = 0
        while (idx < fields.size) {
            // Every field gets its own focus listener, and all of them are created with case 0.
            fields[idx].onFocusChangeListener = FieldFocusListener(this, fields[idx], 0)
            idx = idx + 1
        }
        binding.etCode1.addTextChangedListener(CodeTextWatcher(this, 0))
        binding.etCode2.addTextChangedListener(CodeTextWatcher(this, 1))
        binding.etCode3.addTextChangedListener(CodeTextWatcher(this, 2))
        binding.etCode4.addTextChangedListener(CodeTextWatcher(this, 3))
        binding.etCode5.addTextChangedListener(CodeTextWatcher(this, 4))
        binding.etCode6.addTextChangedListener(CodeTextWatcher(this, 5))
        var email: String? = null
        arguments?.let {
            email = it.getString("args_email")
        }
        var hideToolbar: Boolean = false
        if (email != null) {
            binding.tvEmail.text = email
        }
        arguments?.let {
            hideToolbar = it.getBoolean("args_hide_toolbar")
        }
        binding.rlytHeader.animateVisibility(!hideToolbar)
        var hideResendCode: Boolean = false
        arguments?.let {
            hideResendCode = it.getBoolean("args_hide_resend_code")
        }
        binding.btnAuthCodeDidntReceive.animateVisibility(!hideResendCode)
        // Focus and the keyboard go to the first field so that entry starts at index 0.
        binding.etCode1.requestFocus()
        BaseFragment.showKeyboard(requireContext(), binding.etCode1)
    }

    companion object
}
