/*
 * Shows the signed-in account's tokens and debug state, and lets a developer copy the tokens,
 * refresh them or request a global sign-out. onResume reloads the Cognito session into the
 * activity-scoped view model, and the observers copy its LiveData into fixed child positions of
 * the card views. Clicks go either to the view model or to the listener resolved in onAttach.
 */
package app.debug.options

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.AccountSessionHandler
import app.either.Right
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import app.base2.BaseFragment
import androidx.fragment.app.activityViewModels
import app.ble.debug.BindingFactory
import app.ui.binding.FragDebugSessionOptionsBinding
import app.ui.common.viewBinding
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.viewmodels.PsDebugSessionViewModel

class DebugSessionOptionsFragment : BaseFragment() {

    companion object {

        /**
         * Declared as a private extension inside the companion so it can call requireContext(). It
         * throws if the fragment is detached, and it replaces the system's current primary clip.
         */
        private fun DebugSessionOptionsFragment.copyToClipboard(text: String) {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
        }
    }
    var listener: DebugOptionsListener? = null
    /**
     * Scoped to the host activity, so the instance is shared with the other fragments of that
     * activity.
     */
    private val viewModel by activityViewModels<PsDebugSessionViewModel>()
    val binding by viewBinding(FragDebugSessionOptionsBinding::inflate)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener wins. Otherwise the host context must
        // implement it, or the cast throws ClassCastException during attach.
        listener = (parentFragment as? DebugOptionsListener? ?: context as DebugOptionsListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current user's session so the shown tokens are up to date
        viewModel.cognito.getUserPool().currentUser.getSession(AccountSessionHandler(0, viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeLiveData(viewLifecycleOwner, viewModel.sessionData, false) {
            if (it == null) return@observeLiveData
            // AccountSessionHandler posts the session as Right; a failure (Left) leaves the texts.
            val session = (it as? Right)?.value as? CognitoUserSession ?: return@observeLiveData

            (binding.cvSessionData.getChildAt(1) as TextView).text = session.idToken.jwtToken
            (binding.cvSessionData.getChildAt(3) as TextView).text = session.accessToken.jwtToken
            (binding.cvSessionData.getChildAt(5) as TextView).text = session.refreshToken.token
        }

        observeLiveData(viewLifecycleOwner, viewModel.debugStateAlias, false) {
            if (it == null) return@observeLiveData

            (binding.device1Status.getChildAt(1) as TextView).text = it.accountStatus.toString()
            (binding.device2Status.getChildAt(1) as TextView).text = it.onboarding.benefitsCode.toString()
            (binding.device3Status.getChildAt(1) as TextView).text = it.currentToken
        }

        binding.cvRevokeToken.subscribeThrottledClicks {
            viewModel.refreshToken()
        }

        binding.cvGlobalSignOut.subscribeThrottledClicks {
            // Does nothing when no listener was attached.
            listener?.requestGlobalSignOut()
        }

        binding.cvAccessToken.setOnLongClickListener {
            // Copies the text of the card's fourth child. If that child is not a TextView, an
            // empty string is copied instead of throwing.
            copyToClipboard((binding.cvAccessToken.getChildAt(3) as? TextView)?.text?.toString() ?: "")
            // Returning true consumes the long press, so it is not also handled as a normal click.
            return@setOnLongClickListener true
        }

        binding.cvIdToken.setOnLongClickListener {
            copyToClipboard((binding.cvIdToken.getChildAt(3) as? TextView)?.text?.toString() ?: "")
            return@setOnLongClickListener true
        }

        binding.cvRefreshToken.setOnLongClickListener {
            copyToClipboard((binding.cvRefreshToken.getChildAt(3) as? TextView)?.text?.toString() ?: "")
            return@setOnLongClickListener true
        }
    }

}
