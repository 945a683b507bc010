/*
 * Edits the user's email in a single text field that is checked against the platform email
 * pattern; an accepted value goes to an EmailEditListener found on attach. After the view is
 * created, a delayed main-thread task focuses the field, moves the cursor to the end and opens the
 * keyboard. onPause cancels that task if it is still pending and hides the keyboard. The editor
 * action with non-blank text runs validation: invalid input shows an alert background and error
 * text, which the next edit clears; valid input hides both the error and the keyboard and passes
 * the text on.
 */
package app.accountsettings

import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.content.Context
import app.base2.BaseFragment
import app.base2.logEventFor
import app.ui.binding.EditTextFieldBinding
import app.ui.common.ViewBindingProperty
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.hideKeyboardFrom
import app.schedule.ui.TextChangeWatcher
import net.rensatix.platform.R

class EmailEditFragment : BaseFragment() {

    companion object {
        private const val CONST_SCREEN_EMAIL_EDIT = "app_settings_email_edit"
    }

    private lateinit var listener: EmailEditListener

    val binding: EditTextFieldBinding by ViewBindingProperty(this, EditTextFieldBinding::inflate)
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reads the field text twice, once to match and once to hand to the listener, so both uses see
     * the same value.
     */
    fun validateAndSaveEmail() {
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches()) {
            binding.etEmail.setBackgroundResource(R.drawable.rounded_corner_alert)
            binding.tvEmailError.fadeIn()
            // The watcher resets the background and hides the error on the next text change; a new
            // watcher is added on every failed attempt.
            binding.etEmail.addTextChangedListener(
                TextChangeWatcher({ _ ->
                    binding.etEmail.setBackgroundResource(R.drawable.rounded_corner_no_alert)
                    binding.tvEmailError.fadeOutGone()
                }, this)
            )
        } else {
            binding.etEmail.setBackgroundResource(R.drawable.rounded_corner_no_alert)
            binding.tvEmailError.fadeOutGone()
            binding.etEmail.hideKeyboardFrom()
            listener.updateEmail(binding.etEmail.text.toString())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the parent fragment as listener and falls back to the host context; if neither
        // implements EmailEditListener, the cast throws during attach.
        listener = parentFragment as? EmailEditListener ?: context as EmailEditListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback, including the focus task when the screen
        // pauses within its 100 ms delay.
        handler.removeCallbacksAndMessages(null)
        binding.etEmail.hideKeyboardFrom()
    }

    override fun onResume() {
        super.onResume()
        logEventFor(CONST_SCREEN_EMAIL_EDIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.etEmail.setHorizontallyScrolling(false)
        // Focus, cursor placement and keyboard happen 100 ms after onViewCreated rather than
        // during it.
        handler.postDelayed(
            {
                binding.etEmail.requestFocus()
                // Selecting at the text length puts the cursor after the last character; for
                // example, 12 characters put it at position 12.
                binding.etEmail.setSelection(binding.etEmail.text.length)
                showKeyboard(requireContext(), binding.etEmail)
            },
            100
        )

        // Both branches return true, so every editor action is consumed; blank text only hides the
        // keyboard, and no error is shown for empty input.
        binding.etEmail.setOnEditorActionListener { v, _, _ ->
            return@setOnEditorActionListener if (binding.etEmail.text.toString().isNotBlank()) {
                validateAndSaveEmail()
                true
            } else {
                v.hideKeyboardFrom()
                true
            }
        }
    }

    override fun getStartFlag() =
        true

    override fun getEndFlag() =
        true

    override fun getNavAction() = SettingsBindingInflater.titleThree

    override fun getPendingAction() = SettingsBindingInflater.titleFour
}
