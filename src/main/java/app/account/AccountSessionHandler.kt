package app.account

import app.either.Left
import app.either.Right
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import net.rensatix.platform.viewmodels.PsDebugSessionViewModel

/**
 * The session callback of the debug session screen (kind 0): the current user's session goes to
 * the view model's sessionData as Right, a failure as Left. A refresh without stored tokens asks
 * for no credentials here, so the other steps only report the failure.
 */
class AccountSessionHandler(private val kind: Int, private val viewModel: PsDebugSessionViewModel) : AuthenticationHandler {

    override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
        viewModel.mutableSessionData.postValue(Right(userSession))
    }

    override fun getAuthenticationDetails(continuation: AuthenticationContinuation, userId: String?) {
        onFailure(IllegalStateException("No stored session for $userId"))
    }

    override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {
        onFailure(IllegalStateException("The session needs a multi-factor code"))
    }

    override fun authenticationChallenge(continuation: ChallengeContinuation) {
        onFailure(IllegalStateException("The session needs a challenge answer"))
    }

    override fun onFailure(exception: Exception?) {
        viewModel.mutableSessionData.postValue(Left(exception ?: Throwable("unknown exception")))
    }
}
