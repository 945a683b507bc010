package app.auth2

import android.content.Context
import app.navigation.ServiceConfig
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.regions.Regions
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Creates a session manager, sets up its user pool and starts loading the session when none is present.
 */
object CognitoPoolInitializer : (Context) -> CognitoSessionManager {

    override fun invoke(context: Context): CognitoSessionManager {
        return CognitoSessionManager().also {
            if (it.userPool == null) {
                // The pool is built only when the new manager has none; the region is always
                // US_EAST_1.
                it.userPool = CognitoUserPool(
                    context,
                    ServiceConfig.userPool,
                    ServiceConfig.clientId,
                    ServiceConfig.secret,
                    Regions.US_EAST_1
                )
            }
            if (it.session == null) {
                // Loading runs on the IO scheduler; the session goes to SessionConsumer
                // case 0 and errors to its case 1.
                it.fetchSession().subscribeOn(Schedulers.io()).subscribe(SessionConsumer(it, 0), SessionConsumer(it, 1))
            }
        }
    }
}
