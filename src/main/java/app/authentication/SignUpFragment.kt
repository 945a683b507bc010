/*
 * Collects the user's first name during sign-up. The view model is shared with the host activity,
 * and the exit listener is resolved on attach. Typing feeds validateName, and two
 * SignUpFunctionAdapter observers turn the view model's results into field styling, busy state and
 * navigation. Next submits the trimmed name with setName.
 */
package app.authentication

import authentication.AuthEmailListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.base2.BaseFragment
import app.ui.binding.FragAuthSignUpBinding
import app.ui.common.ViewBindingProperty
import app.ui.widget.TextWatcherListener
import app.util3.htmlToSpanned
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel

class SignUpFragment : BaseFragment() {

    lateinit var listener: AuthEmailListener
    val viewModel: PsAuthenticationViewModel by activityViewModels()

    @Suppress("UNCHECKED_CAST")
    val binding: FragAuthSignUpBinding by ViewBindingProperty(
        this,
        ViewBindingInflater(6) as (Fragment) -> FragAuthSignUpBinding
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements AuthEmailListener wins over the host; if neither does,
        // the cast throws ClassCastException.
        listener = parentFragment as? AuthEmailListener ?: context as AuthEmailListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.run {

            etFirstName.requestFocus()
            // Next starts disabled and is enabled only when the error observer receives null.
            btnNext.isEnabled = false
            tvDescription.text = htmlToSpanned(getString(R.string.login_description))
            showKeyboard(requireContext(), etFirstName)

            // Counts trimmed characters, so "  Ann  " shows 3 of 30.
            etFirstNameLayout.setLengthCounter { text ->
                text?.toString()?.trim()?.length ?: 0
            }
            etFirstNameLayout.counterMaxLength = 30

            // Tied to viewLifecycleOwner, so the callback is removed with this view, and back then
            // acts like Cancel.
            requireActivity()
                .onBackPressedDispatcher
                .addCallback(viewLifecycleOwner) { listener.exitSignUp() }

            viewModel.run {
                // Kind 0 handles view-state values, kind 1 the nullable error message resource.
                nameValidationFlow.observe(viewLifecycleOwner, SignUpFunctionAdapter(0, this@SignUpFragment))
                nameResult.observe(viewLifecycleOwner, SignUpFunctionAdapter(1, this@SignUpFragment))
            }

            etFirstName.run {
                // Validates the raw text on every edit, while Next sends the trimmed text.
                addTextChangedListener(TextWatcherListener { viewModel.validateName(it.toString()) })
                onEnterKeyListener = ViewBindingInflater.ignoreEnterKey
                setOnFocusChangeListener { _, v ->
                    if (v) etFirstNameLayout.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.et_bg_auth_focused)
                }
            }

            btnNext.subscribeThrottledClicks {
                viewModel.setName(etFirstName.text.toString().trim())
            }

            btnCancel.subscribeThrottledClicks {
                listener.exitSignUp()
            }
        }
    }
}
