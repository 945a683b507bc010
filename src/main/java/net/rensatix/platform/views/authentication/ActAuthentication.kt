/*
 * Hosts the e-mail and code sign-in. onCreate shows the e-mail step. saveSession stores the e-mail
 * and consent version and starts a Cognito session fetch, whose result goes to sessionCallback.
 * The code step calls back here to request a new code, to report a wrong code and to submit an
 * answer, which is sent through challengeContinuation. A finished sign-in replaces this screen
 * with the dashboard. saveSession must run before onVerificationRequested or getUserEmail, because
 * both read lateinit fields that only saveSession sets.
 */
package net.rensatix.platform.views.authentication

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.authentication.AuthCodeFragment
import app.authentication.AuthCodeListener
import app.authentication.AuthEmailFragment
import authentication.AuthEmailListener
import authentication.AuthNavigationListener
import app.authentication.SignUpCallback
import app.base2.BaseMqttActivity
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import app.ui.binding.FrameOnlyBinding
import app.devices.CallbackHandler
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel
import net.rensatix.platform.views.rensatix.ActDashboard
import app.ui.listeners2.PermissionRequester
import app.prefs.AppPreferences
import app.di.AppServicesKt.getAnalytics as analyticsLogger
import app.util3.showGenericError

class ActAuthentication : BaseMqttActivity(), AuthEmailListener, AuthNavigationListener, AuthCodeListener {

    companion object {
        /** Opens the e-mail and code sign-in; with signingUp the new account goes through sign-up. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, signingUp: Boolean = false) {
            // The flag travels as the ARG_SAVE_SIGNING_UP extra, which onCreate reads back into
            // saveSigningUp.
            context.startActivity(
                Intent(context, ActAuthentication::class.java).putExtra("ARG_SAVE_SIGNING_UP", signingUp)
            )
        }
    }

    val notificationPermissionLauncher = PermissionRequester(this, Manifest.permission.POST_NOTIFICATIONS)

    private val viewModel: PsAuthenticationViewModel by viewModels()

    @JvmField val callback = SignUpCallback(this)
    /**
     * Receives the result of every session fetch that saveSession starts.
     */
    private val sessionCallback = CallbackHandler(1, this)

    val startTimeMillis: Long = System.currentTimeMillis()

    override val backEnabled: Boolean = true

    var saveSigningUp: Boolean = false
    /**
     * Set to true when a new code is requested, before the session fetch restarts.
     */
    var awaitingChallenge: Boolean = false

    private lateinit var mUserEmail: String
    lateinit var mConsentVersion: String
    var challengeContinuation: ChallengeContinuation? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FrameOnlyBinding.inflate(layoutInflater)
    }

    fun saveSession(email: String, consentVersion: String) {
        mUserEmail = email
        mConsentVersion = consentVersion
        // Only the e-mail is written to preferences; the consent version is kept only in its
        // field.
        AppPreferences.sharedPreferences.apply {
            edit {
                putString("PREF_USER_EMAIL", email)
            }
        }
        PsApplication.cognitoManager().getUserPool().getUser(email).getSessionInBackground(sessionCallback)
        showProgressDialog(false)
    }

    /**
     * Restarts the Cognito session for the stored e-mail.
     */
    override fun onVerificationRequested(authCodeFragment: AuthCodeFragment) {
        awaitingChallenge = true
        // getUserEmail and the mConsentVersion read both throw
        // UninitializedPropertyAccessException if saveSession has not run yet.
        val email = getUserEmail()
        saveSession(email, mConsentVersion)
    }

    fun showFragment(
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean
    ) {
        // Only back-stack steps animate; a step added without the back stack is committed with
        // animate = false.
        if (addToBackStack) {
            commitFragmentWithDefaultAnimations(fragment, tag, addToBackStack = true)
        } else {
            commitFragmentWithDefaultAnimations(fragment, tag, animate = false)
        }
    }

    fun getUserEmail() = mUserEmail

    fun onBadCodeEntered() {
        val bundle = Bundle()
        // The same event name and empty bundle go both to the app's recorder (skipped when
        // appServices is null) and to the analytics logger.
        PsApplication.appServices?.record(
            "app_authentication_bad_code_entered",
            PsDataAnalyticType.EVENT,
            bundle
        )
        analyticsLogger().logEvent("app_authentication_bad_code_entered", bundle)
        // The code step is found by its class name used as tag. The error shows only while that
        // step is still added, so a late result after leaving the step changes nothing.
        val frag = supportFragmentManager.findFragmentByTag(AuthCodeFragment::class.java.name)
        if (frag is AuthCodeFragment && frag.isAdded) {
            frag.showCodeError()
        }
    }

    override fun popFragment() {
        supportFragmentManager.popBackStack()
    }

    override fun exitSignUp() {
        // Leaving sign-up pops a single step from the back stack.
        popFragment()
    }

    /** Signed in: the dashboard replaces the sign-in screens. */
    override fun gotoDashboard() {
        startActivity(ActDashboard.createIntent(this, null, null))
        finish()
    }

    override fun submitChallengeAnswer(fragment: AuthCodeFragment, answer: String) {
        // With no continuation stored, the answer is dropped and no progress dialog is shown.
        challengeContinuation?.let { continuation ->
            continuation.setChallengeResponse(
                "USERNAME",
                PsApplication.cognitoManager().getUserPool().getUser(getUserEmail()).userId
            )
            continuation.setChallengeResponse(
                "ANSWER",
                answer
            )
            // Sends both challenge responses set above; the progress dialog is shown right after.
            continuation.continueTask()
            showProgressDialog(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        saveSigningUp = intent.getBooleanExtra(
            "ARG_SAVE_SIGNING_UP",
            false
        )
        // The e-mail step is the first screen and is kept off the back stack.
        showFragment(AuthEmailFragment(), AuthEmailFragment::class.java.name, false)

        showGenericError(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("ARG_SAVE_SIGNING_UP", saveSigningUp)
    }
}
