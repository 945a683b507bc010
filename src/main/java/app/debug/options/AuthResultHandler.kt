/*
 * Handles results of session debug actions for DebugSessionOptionsFragment, choosing behaviour by
 * the index given at construction. Index 0 fills in a reset confirmation dialog builder. Index 1
 * shows an Either-wrapped Cognito session's access token details in the fragment's views. Any
 * other index toasts a failure, or on success asks the activity to show the reset dialog through a
 * new index-0 handler. The state argument is untyped, so each branch casts it and a value of the
 * wrong type throws ClassCastException.
 */
package app.debug.options

import android.widget.Toast
import app.base2.DialogActionListener as ClickListener
import app.either.Left
import app.either.Right
import app.dialog.AlertDialogBuilder
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import app.renrenia.DismissOnClickListener
import net.rensatix.platform.R
import net.rensatix.platform.views.debug.ActDebugOptions

class AuthResultHandler(
    private val owner: DebugSessionOptionsFragment,
    private val index: Int
) : (Any) -> Unit {
    override fun invoke(state: Any) {
        when (index) {
            0 -> {
                val okCancel = state as AlertDialogBuilder
                okCancel.let {
                    it.setTitle(R.string.RESET_BUTTON_TITLE)
                    it.setMessage(R.string.RESET_BUTTON_DESCRIPTION)
                    it.setPositiveButton(R.string.RESET_BUTTON_NEGATIVE, ClickListener(3, owner))
                    it.setNegativeButton(R.string.RESET_BUTTON_CANCEL, DismissOnClickListener(10))
                }
            }
            1 -> {
                // A Left result leaves the views unchanged; only a Right carrying a
                // CognitoUserSession updates the expiration, token and username texts.
                when (state) {
                    is Left -> {
                    }
                    is Right -> {
                        val session = state.value as CognitoUserSession

                        owner.binding.tvExpiration.text =
                            session.accessToken.expiration.toString()
                        owner.binding.tvToken.text = session.accessToken.jwtToken
                        owner.binding.tvUsername.text = session.accessToken.username
                    }
                }
            }
            else -> {
                when (state) {
                    is Left -> {
                        // requireContext throws if the fragment is no longer attached when the
                        // failure arrives.
                        Toast.makeText(
                            /* context = */ owner.requireContext(),
                            /* text = */ (state.value as Throwable).toString(),
                            /* duration = */ Toast.LENGTH_LONG
                        ).show()
                    }
                    is Right -> {
                        (owner.requireActivity() as ActDebugOptions).showDialog(
                            AuthResultHandler(owner, 0),
                            true
                        )
                    }
                }
            }
        }
    }
}
