package session

import app.auth2.CognitoSessionManager
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import net.rensatix.platform.application.PsApplication

/** The user signed in to the app, read from the sign-in session. */
object UserSession {
    private var user: CognitoUser? = null

    /** Reads the signed-in user again, after a sign-in or sign-out. */
    @JvmStatic
    fun refresh() {
        user = CognitoSessionManager.getInstance(PsApplication.instance.applicationContext).userPool.currentUser
    }

    @JvmStatic
    fun current(): CognitoUser? {
        if (user == null) {
            refresh()
        }
        return user
    }
}
