/*
 * Reads the signed-in user's email from the Cognito user details, saves it in preferences and
 * emits it, then completes the stream; a failure is logged and sent on as an error.
 */
package app.auth2

import app.prefs.AppPreferences
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import io.reactivex.rxjava3.core.ObservableEmitter
import timber.log.Timber

class UserEmailDetailsHandler(internal val emitter: ObservableEmitter<String>, internal val keepEmail:Boolean) :
    GetDetailsHandler {
    override fun onSuccess(cognitoUserDetails: CognitoUserDetails?) {
        // A disposed emitter receives nothing, not even completion.
        if (emitter.isDisposed) return

        cognitoUserDetails?.attributes?.attributes?.get("email")?.let {
            var email:String? = it

            // Without keepEmail, an email equal to the stored one is dropped, so nothing is saved
            // or emitted and the stream only completes.
            if (email == AppPreferences.sharedPreferences.getString("PREF_USER_EMAIL", null) && !keepEmail) {
                email = null
            }
            if (email != null) {
                AppPreferences.sharedPreferences.edit().apply {
                    putString("PREF_USER_EMAIL", email) // Save the updated user's email to shared preference.
                    apply()
                }
                emitter.onNext(email)
            }
        }

        emitter.onComplete()
    }

    override fun onFailure(ex: Exception) {
        if (emitter.isDisposed) return

        Timber.d(ex)

        emitter.onError(ex)
        emitter.onComplete()
    }
}
