package app.network

import android.os.ConditionVariable
import app.auth2.CognitoSessionManager
import app.preferences.isSignInPromptAllowed
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoJWTParser
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.views.rensatix.settings.ActSettings
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * OkHttp interceptor that signs requests with the Cognito ID token. With refreshBeforeRequest
 * false no header is added up front; the token is only attached on the retry after a 401.
 */
class CognitoAuthInterceptor(val psCognito: CognitoSessionManager, val refreshBeforeRequest: Boolean) : Interceptor {
    private val lock = ConditionVariable(true)
    private val busy = AtomicBoolean(false)
    private var session: CognitoUserSession? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        if (refreshBeforeRequest) {
            runExclusive { beforeRequest() }
        }

        var req: Request = chain.request()
        var resp: Response? = null

        // Attach the ID token to the request while the session is still usable
        session?.let { s ->
            val token: CognitoUserSession?
            if (refreshBeforeRequest) {
                token = s
            } else {
                token = null
            }

            token?.let {
                // A sign-in older than two years is no longer accepted.
                // auth_time is in seconds instead of millis, so anywhere we use it
                // we must multiply by 1000 (millis).
                val payload = try { CognitoJWTParser.getPayload(it.accessToken.jwtToken) } catch (e: Exception) {
                    Timber.d(e)
                    null
                }
                if (payload != null) {
                    val authTime = try { payload.getLong("auth_time") } catch (e: Exception) { Timber.d(e); null }
                    val valid: Date?
                    if (authTime != null) {
                        // Expiry is auth_time in millis plus 63,072,000,000 ms (2 × 365 days, leap
                        // days ignored), e.g. auth_time 1,000,000,000 gives 1,063,072,000,000.
                        valid = Date(authTime * 1000L + 1000L * 60L * 60L * 24L * 365L * 2L)
                        if (Date().time > valid.time) {
                            resp = Response.Builder().request(req).protocol(Protocol.HTTP_1_1).code(401).message("Sign-in expired").build()
                            promptSignIn(false)
                        }
                    } else {
                        resp = Response.Builder().request(req).protocol(Protocol.HTTP_1_1).code(401).message("Sign-in expired").build()
                        promptSignIn(false)
                    }

                    // An expired access token leaves the request unsigned, so the 401 path below
                    // has to refresh it.
                    if (resp == null && it.accessToken.expiration.time > Date().time) {
                        val newReq = req.newBuilder()
                        newReq.header("Authorization", session!!.idToken.jwtToken)
                        req = newReq.build()
                    }
                }
            }
        }

        // Perform the request
        val response = resp ?: chain.proceed(req)

        // A 401 means the token was rejected: refresh the session and retry once
        if (resp == null && response.code == 401) {
            // Stays null if getSession returns null or throws, because runExclusive swallows the
            // error.
            var newSession: CognitoUserSession? = null
            runExclusive { (psCognito.fetchSession().blockingGet() as CognitoUserSession?)?.let { newSession = it } }
            // A failed refresh keeps the previous session, so session is only null here if none
            // was ever obtained.
            newSession?.let { session = it }

            if (session == null) {
                // No session could be restored, so force the sign-in screen
                promptSignIn(true)
            } else {
                // We have a new session, use its info and try again
                val newReq = response.request.newBuilder()
                newReq.header("Authorization", session!!.idToken.jwtToken)
                val reAuthReq = newReq.build()
                // Releases the 401 response before the chain is called a second time.
                response.close()
                // The retry happens at most once; a second 401 is handed back to the caller.
                return chain.proceed(reAuthReq)
            }
        }
        return response
    }

    private fun beforeRequest(): Unit {
        // A null result keeps whatever session was already held.
        (psCognito.getSessionOrFetch().blockingGet() as CognitoUserSession?)?.let { session = it }
    }

    // Runs the block while holding the busy flag, so only one caller works on the session at a time
    private fun runExclusive(block: () -> Unit) {
        // The busy flag alone decides who runs the block; each wait on the condition variable
        // lasts at most 100 ms before the flag is tried again.
        while (!busy.compareAndSet(false, true)) {
            // Another caller holds the flag; wait a little and try again
            lock.block(100)
        }

        // Open Lock
        lock.open()

        try {
            // Any throwable is logged and dropped, so callers never see a refresh failure.
            block()
        } catch (e: Throwable) {
            Timber.d(e)
        } finally {
            // Close Lock
            lock.close()

            // Reset busy
            busy.set(false)
        }
    }

    /**
     * aggressive ignores the sign-in prompt preference and is used only when no session exists at
     * all.
     */
    private fun promptSignIn(aggressive: Boolean) {
        if (isSignInPromptAllowed() || aggressive) {
            val context = PsApplication.applicationContext()
            val intent = ActSettings.createIntent(context, true, true)
            context.startActivity(intent)
        }
    }
}
