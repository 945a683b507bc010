/*
 * Supplies shared objects for four fixed kinds; each named instance in the companion calls one
 * accessor, and invoking it fetches the object at that time.
 */
package app.di

import app.auth2.CognitoSessionManager
import com.google.firebase.analytics.FirebaseAnalytics
import app.iot.IotClient
import net.rensatix.platform.application.PsApplication

class SingletonFactory(
    val kind: Int
) : Function0<Any> {
    /**
     * Every kind other than 0, 1 and 2 returns a new RxJavaErrorHandler.
     */
    override fun invoke(): Any = when (kind) {
        0 -> FirebaseAnalytics.getInstance(PsApplication.context)
        // The getter runs again on every call, so each invoke asks CognitoSessionManager for the
        // instance anew.
        1 -> cognito
        2 -> IotClient.getInstance()
        else -> RxJavaErrorHandler()
    }

    private val cognito: CognitoSessionManager
        get() = CognitoSessionManager.getInstance(PsApplication.context)

    /**
     * DEFAULT uses kind 3, which has no explicit branch and so returns a new handler on each
     * invoke.
     */
    companion object {
        @JvmField val ANALYTICS = SingletonFactory(0)
        @JvmField val COGNITO = SingletonFactory(1)
        @JvmField val MQTT = SingletonFactory(2)
        @JvmField val DEFAULT = SingletonFactory(3)
    }
}
