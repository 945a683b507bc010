package app.debug.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.either.Right
import app.prefs.AppPreferences
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoJWTParser
import net.rensatix.platform.viewmodels.PsDebugSessionViewModel

/** The onboarding data of the signed-in user: the benefits code of the ID token ("custom:benefitsCode"). */
data class DebugOnboardingState(val benefitsCode: String?)

/**
 * What the debug session screen shows of the account: whether the session is authenticated and
 * valid, the onboarding data, and the push token this device registered (PREF_DEVICE_UUID).
 */
data class DebugSessionState(
    val accountStatus: String,
    val onboarding: DebugOnboardingState,
    val currentToken: String?,
)

/** Each session read (sessionData) gives the state; a failed read gives null, which leaves the texts. */
val PsDebugSessionViewModel.debugStateAlias: LiveData<DebugSessionState?>
    get() = (sessionData as LiveData<Any?>).map { result ->
        val session = (result as? Right)?.value as? CognitoUserSession ?: return@map null
        val authenticated = AppPreferences.getSessionPreferences().getBoolean("PREF_AUTHENTICATED", false)
        DebugSessionState(
            accountStatus = when {
                !authenticated -> "SIGNED_OUT"
                session.isValid -> "VALID"
                else -> "EXPIRED"
            },
            onboarding = DebugOnboardingState(benefitsCode(session.idToken?.jwtToken)),
            currentToken = AppPreferences.sharedPreferences.getString("PREF_DEVICE_UUID", null),
        )
    }

/** The ID token's benefits code claim, or null when the token has none or is no JWT. */
private fun benefitsCode(idToken: String?): String? = idToken?.let {
    runCatching { if (CognitoJWTParser.hasClaim(it, "custom:benefitsCode")) CognitoJWTParser.getClaim(it, "custom:benefitsCode") else null }
        .getOrNull()
}
