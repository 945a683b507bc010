/*
 * Hosts one settings screen at a time in fragContainer, chosen by the intent's screen-redirect
 * key, or logs the user out when asked to. showSettingsScreen adds the screen to the back stack
 * and applyScreenHeader fills the toolbar (title, back and save buttons) from the fragment's own
 * hooks. The account and feedback view models' LiveData drive the progress dialog, error and
 * message dialogs, and the e-mail change: updateEmail asks for the change, a sent code opens
 * AuthCodeFragment, submitChallengeAnswer sends the code, and a confirmed change closes the
 * activity. Family-sharing events from the MQTT service are relayed into connectionState once the
 * service connects.
 */
package net.rensatix.platform.views.rensatix.settings

import app.util3.observeLiveData

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.accountsettings.AccountNotificationsFragment
import app.accountsettings.AccountSettingsFragment
import app.accountsettings.ActSettingsAction
import app.accountsettings.EmailEditFragment
import app.accountsettings.EmailEditListener
import app.accountsettings.FamilySharingEditFragment
import app.accountsettings.FamilySharingFragment
import app.accountsettings.FamilySharingInviteFragment
import app.accountsettings.LegalSettingsFragment
import app.accountsettings.ManageAccountFragment
import app.accountsettings.MqttServiceListener
import app.accountsettings.TimeFormatFragment
import app.accountsettings.DEVELOPER_TOGGLE
import net.rensatix.platform.views.debug.ActDebugOptions
import app.analytics.AnalyticsTracker
import app.authentication.AuthCodeFragment
import app.authentication.AuthCodeListener
import app.base2.BaseFragment
import app.base2.BaseMqttActivity
import app.ui.binding.ToolbarTextBinding
import app.ui.listeners2.PermissionRequester
import extensions.animateVisibility
import app.util3.getParcelableFromIntent
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttFamilySharingResponse
import net.rensatix.platform.R
import net.rensatix.platform.data.models.rensatix.PsMember
import net.rensatix.platform.service.PsBleLteCollarBeaconScanService
import net.rensatix.platform.service.PsMqttService
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.viewmodels.rensatix.rating.PsFeedbackViewModel
import net.rensatix.platform.views.ActSplash
import net.rensatix.platform.views.rensatix.help.ActSuggestions
import belnelix.settings.PetProductFragment
import belnelix.settings.RakeTimeoutFragment
import belnelix.settings.ScfNotificationsFragment
import belnelix.settings.ScfSettingsFragment
import belnelix.settings.ScfWifiFragment

class ActSettings : BaseMqttActivity(), EmailEditListener, AuthCodeListener, MqttServiceListener {
    /**
     * Fed only by onMqttServiceConnected; holds no value until the service connects and sends an
     * event.
     */
    val connectionState = MediatorLiveData<PsMqttFamilySharingResponse>()
    /**
     * Read-only view of connectionState for observers.
     */
    val connectionStateObservable: LiveData<PsMqttFamilySharingResponse> = connectionState

    val notificationPermission = PermissionRequester(
        activity = this,
        permission = Manifest.permission.POST_NOTIFICATIONS,
    )

    /**
     * Empty string when the extra is absent; passed on as CONST_THING_NAME to the device screens.
     */
    val thingName: String by lazy { intent.getStringExtra("thingName") ?: "" }
    val logoutRequested by lazy { intent.getBooleanExtra("CONST_INTENT_LOGOUT_REQUESTED", false) }
    /**
     * Null when no key is given; then neither logout applies and the inner when matches nothing,
     * so no screen is added.
     */
    private val screenKey: String? by lazy {
        intent.getStringExtra("CONST_SCREEN_REDIRECT")
    }

    val accountViewModel by viewModels<PsAccountViewModel>()

    private val feedbackViewModel by viewModels<PsFeedbackViewModel>()
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarTextBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Every first screen is added with addToBackStack, so it is entry 1: back pops only while
        // a second entry exists and otherwise closes the activity. Example: EDIT_EMAIL (1) plus
        // the code entry (2): back returns to the editor, back again finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })

        // logoutRequested is checked first, so it wins over any screen key.
        when {
            logoutRequested -> logout()
            screenKey == CONST_SCREEN_SETTINGS_SIGN_OUT -> logout()
            else -> when (screenKey) {
                CONST_SCREEN_SETTINGS_ACCOUNT_MANAGEMENT -> {
                    val accountManagementFragment = ManageAccountFragment().apply {
                        // The edit-first-name flag defaults to false when the intent lacks it.
                        arguments = bundleOf(
                            ARG_SHOULD_OPEN_EDIT_FIRST_NAME to intent.getBooleanExtra(
                                CONST_SETTINGS_OPEN_EDIT_FIRST_NAME,
                                false
                            )
                        )
                    }
                    showSettingsScreen(
                        accountManagementFragment,
                        CONST_SCREEN_SETTINGS_ACCOUNT_MANAGEMENT,
                        getString(R.string.manage_account),
                        false
                    )
                }

                CONST_SCREEN_SETTINGS_ACCOUNT_LEGAL -> showSettingsScreen(
                    LegalSettingsFragment(),
                    CONST_SCREEN_SETTINGS_ACCOUNT_LEGAL,
                    getString(R.string.account_legal_info),
                    false
                )

                CONST_SCREEN_SETTINGS_TIME_FORMAT -> {
                    showSettingsScreen(
                        TimeFormatFragment(),
                        CONST_SCREEN_SETTINGS_TIME_FORMAT,
                        getString(R.string.topbar_settings_timeformat),
                        false
                    )
                }

                CONST_SCREEN_SETTINGS_PETS_USING -> showSettingsScreen(
                    PetProductFragment().apply {
                        // A missing product type becomes an empty string, not null, in the
                        // arguments.
                        arguments = bundleOf(
                            CONST_THING_NAME to thingName,
                            CONST_PRODUCT_TYPE to intent.getStringExtra(INTENT_MAP_PRODUCT_TYPE)
                                .orEmpty()
                        )
                    },
                    CONST_SCREEN_SETTINGS_PETS_USING,
                    getString(R.string.settings_pet_products),
                    false,
                )

                // The topic falls back to "suggestions" when no product type extra is given. This
                // branch opens ActSuggestions (once: a recreated activity has it over it already) and
                // adds no fragment here.
                CONST_SCREEN_SETTINGS_REPORT_ISSUE -> if (savedInstanceState == null) {
                    feedbackViewModel.sendFeedbackAnalytics(
                        "Feedback_Error_Reported",
                        mapOf(
                            "ps_topic" to (intent.getStringExtra(INTENT_MAP_PRODUCT_TYPE)
                                ?: "suggestions")),
                        this,
                    )
                    startActivity(ActSuggestions.createIntent(this, null, null, null))
                }

                // The version's long press in the account settings (DEVELOPER_TOGGLE)
                DEVELOPER_TOGGLE -> {
                    // Finishing after the start leaves no settings screen under the debug options.
                    startActivity(Intent(this, ActDebugOptions::class.java))
                    finish()
                }

                CONST_SCREEN_SETTINGS_WIFI -> showSettingsScreen(
                    ScfWifiFragment().apply {
                        arguments = bundleOf(CONST_THING_NAME to thingName)
                    },
                    CONST_SCREEN_SETTINGS_WIFI,
                    getString(R.string.scf_settings_wifi),
                    false
                )

                CONST_SCREEN_SETTINGS_LITTER_BOX -> showSettingsScreen(
                    ScfSettingsFragment().apply {
                        arguments = bundleOf(CONST_THING_NAME to this@ActSettings.thingName)
                    },
                    CONST_SCREEN_SETTINGS_LITTER_BOX,
                    getString(R.string.scf_settings_litter_box),
                    false
                )

                CONST_SCREEN_SETTINGS_RAKE_TIMEOUT -> {
                    // Shown before the screen is added; applyScreenHeader may still change it when
                    // the fragment's end flag is not null.
                    setSaveButtonVisible(true)
                    showSettingsScreen(
                        RakeTimeoutFragment().apply {
                            arguments = bundleOf(
                                CONST_THING_NAME to thingName,
                                "ARGS_RAKE_TIMEOUT" to intent.getIntExtra(
                                    INTENT_MAP_RAKE_TIMEOUT,
                                    0
                                )
                            )
                        },
                        CONST_SCREEN_SETTINGS_RAKE_TIMEOUT,
                        getString(R.string.rake_timeout),
                        false
                    )
                }

                CONST_SCREEN_SETTINGS_NOTIFICATIONS -> showSettingsScreen(
                    ScfNotificationsFragment().apply {
                        arguments = bundleOf(
                            CONST_THING_NAME to thingName
                        )
                    },
                    CONST_SCREEN_SETTINGS_NOTIFICATIONS,
                    getString(R.string.notifications_header),
                    false
                )

                CONST_SCREEN_SETTINGS_ACCOUNT -> showSettingsScreen(
                    AccountSettingsFragment(),
                    CONST_SCREEN_SETTINGS_ACCOUNT,
                    getString(R.string.topbar_settings_account),
                    false
                )

                CONST_SCREEN_SETTINGS_ACCOUNT_NOTIFICATIONS -> showSettingsScreen(
                    AccountNotificationsFragment(),
                    CONST_SCREEN_SETTINGS_ACCOUNT_NOTIFICATIONS,
                    getString(R.string.notifications_header),
                    false
                )

                CONST_SCREEN_SETTINGS_FAMILY_SHARING -> showSettingsScreen(
                    FamilySharingFragment(),
                    CONST_SCREEN_SETTINGS_FAMILY_SHARING,
                    getString(R.string.account_family_sharing),
                    false
                )

                CONST_SCREEN_SETTINGS_FAMILY_INVITE -> showSettingsScreen(
                    FamilySharingInviteFragment(),
                    CONST_SCREEN_SETTINGS_FAMILY_INVITE,
                    getString(R.string.invite_family_member),
                    false
                )

                CONST_SCREEN_SETTINGS_EDIT_EMAIL -> {
                    // Same order as the rake timeout: the fragment's end flag, if set, overrides
                    // this.
                    setSaveButtonVisible(true)
                    // The empty fallback title leaves the header blank unless the fragment's
                    // pending action yields a String; the true flag animates this commit.
                    showSettingsScreen(
                        EmailEditFragment(),
                        CONST_SCREEN_SETTINGS_EDIT_EMAIL,
                        "",
                        true
                    )
                }

                CONST_SCREEN_SETTINGS_FAMILY_EDIT -> {
                    // A missing or unreadable member extra falls back to an empty PsMember.
                    val member =
                        intent.getParcelableFromIntent(CONST_SETTINGS_MEMBER, PsMember::class.java)
                            ?: PsMember()
                    showSettingsScreen(
                        FamilySharingEditFragment().apply {
                            // Inside also, this is still the fragment from apply, so member is set
                            // on the fragment and arguments stays an empty Bundle.
                            arguments = Bundle().also {
                                this.member = member
                            }
                        },
                        CONST_SCREEN_SETTINGS_FAMILY_EDIT,
                        getString(R.string.family_member),
                        false
                    )
                }
            }
        }

        binding.btnBack.subscribeThrottledClicks {
            // Goes through the dispatcher so the toolbar back follows the same pop-or-finish rule
            // as the system back.
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnToolbarSave.subscribeThrottledClicks {
            ActSettingsAction(this).invoke()
        }

        run {
            observeLiveData(this@ActSettings, accountViewModel.resultLiveData, false) {
                onReceive(it)
            }
            observeLiveData(
                this@ActSettings,
                accountViewModel.progressLiveData,
                false
            ) { onProgressChange(it) }

            observeLiveData(this@ActSettings, accountViewModel.alertLiveData, false) {
                onAlert(it)
            }
            observeLiveData(this@ActSettings, accountViewModel.dialogLiveData, false) {
                onDialog(it)
            }

            // Feedback results share onReceive, where they match neither e-mail case and do
            // nothing.
            observeLiveData(
                this@ActSettings,
                feedbackViewModel.feedbackResult,
                false
            ) { onReceive(it) }
        }


        applyStatusBarStyle()
    }

    /**
     * tag is both the lookup key for an existing screen and the fragment's tag; commitFlag chooses
     * whether the commit animates.
     */
    fun showSettingsScreen(
        fragment: BaseFragment,
        tag: String,
        title: String,
        commitFlag: Boolean
    ) {
        // A recreated activity gets its screens back from the fragment manager: only the header is set again.
        if (supportFragmentManager.findFragmentByTag(tag) == null) commitFragmentWithDefaultAnimations(
            fragment = fragment,
            tag = tag,
            animate = commitFlag,
            addToBackStack = true,
            containerId = R.id.fragContainer,
        )
        // Runs even when the fragment was not committed, so the header is read from the passed
        // instance, which after recreation is a fresh object not in the manager.
        applyScreenHeader(fragment, title)
    }

    override fun onMqttServiceConnected(service: PsMqttService) {
        // Removing first lets a repeated connection re-add the source: MediatorLiveData throws
        // when one source is added again with a different observer, and each call here makes a new
        // lambda.
        connectionState.apply {
            removeSource(service.familySharingEvents)
            addSource(service.familySharingEvents) {
                // Each event must be a PsMqttFamilySharingResponse; the hard cast throws on any
                // other type.
                value = it as PsMqttFamilySharingResponse
            }
        }
    }

    /**
     * Order: analytics event, view-model logout, MQTT stop, beacon scan stop, then every activity
     * of the task's affinity is closed and the splash started.
     */
    override fun logout() {
        AnalyticsTracker.trackEvent("app_authentication_user_logged_out", Bundle())
        accountViewModel.logout()

        stopMqttService()
        applicationContext.also {
            // The beacon scan service is stopped only when it is running.
            if (PsBleLteCollarBeaconScanService.isRunning) it.stopService(
                Intent(
                    it,
                    PsBleLteCollarBeaconScanService::class.java,
                )
            )
        }

        finishAffinity()
        startActivity(Intent(this, ActSplash::class.java))
    }

    override fun popFragment() {
        // Same path as the back button, so popping the last screen closes the activity.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, not only the first start.
        accountViewModel.loadGroupId()
    }

    fun applyScreenHeader(baseFragment: BaseFragment, fallbackTitle: String) {
        // The fragment's pending action wins when it returns a String; any other result or null
        // keeps fallbackTitle.
        var title = fallbackTitle
        (baseFragment.getPendingAction()?.invoke(baseContext) as? String)?.also {
            title = it
        }
        binding.titleText.text = title
        // Null start or end flags leave the back and save buttons as they are.
        baseFragment.getStartFlag()?.also {
            binding.btnBack.animateVisibility(it, animate = false)
        }
        baseFragment.getEndFlag()?.also {
            setSaveButtonVisible(it)
        }
        // A non-String nav action result falls back to the done label.
        binding.btnToolbarSave.text =
            baseFragment.getNavAction()?.invoke(baseContext) as? String
                ?: getString(R.string.done_button_text)
    }

    override fun onVerificationRequested(authCodeFragment: AuthCodeFragment) {
        // A code request sends an empty challenge. A submitted code goes through the same call in
        // submitChallengeAnswer.
        sendChallengeEmail(challenge = "")
    }

    private fun sendChallengeEmail(challenge: String) {
        // The dialog goes up before the request so it covers the whole call; progressLiveData
        // later dismisses it.
        showProgressDialog(true)
        accountViewModel.sendChallengeCodeEditEmail(challenge)
    }

    private fun setSaveButtonVisible(value: Boolean) {
        // Showing animates, hiding is instant: true fades in, false disappears at once.
        binding.btnToolbarSave.animateVisibility(value, animate = value)
    }

    /** E-mail editor saved a valid address: request the change; a code goes to that address. */
    override fun updateEmail(email: String) {
        accountViewModel.updateEmail(email)
    }

    /**
     * Results of the e-mail change: after the code is sent the code entry opens (once); after it
     * is confirmed the editor screens close. Other values (the feedback result) need nothing here.
     */
    private fun onReceive(result: Any?) {
        when (result) {
            PsAccountViewModel.RESULT_EMAIL_CODE_SENT ->
                if (supportFragmentManager.findFragmentByTag(TAG_EMAIL_CODE) == null) {
                    commitFragmentWithDefaultAnimations(
                        fragment = AuthCodeFragment(),
                        tag = TAG_EMAIL_CODE,
                        addToBackStack = true,
                        containerId = R.id.fragContainer,
                    )
                }
            PsAccountViewModel.RESULT_EMAIL_UPDATED -> {
                // Pops the back stack down through the entry named TAG_EMAIL_CODE inclusive, then
                // closes the activity.
                supportFragmentManager.popBackStack(TAG_EMAIL_CODE, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                finish()
            }
        }
    }

    private fun onProgressChange(loading: Any?) {
        // Only Boolean true shows the dialog; false, null or any other value dismisses it.
        if (loading == true) showProgressDialog(false) else dismissProgressDialog()
    }

    /** A failed request: the error dialog, with the server's message when there is one. */
    private fun onAlert(message: Any?) {
        showDialog({
            setTitle(getString(R.string.error_title))
            // A non-String message falls back to the generic error text.
            setMessage((message as? String) ?: getString(R.string.error_message))
            setPositiveButton(getString(R.string.dialog_action), null)
        }, true)
    }

    private fun onDialog(message: Any?) {
        // Values that are not Strings show no dialog.
        if (message is String) showDialog({
            setMessage(message)
            setPositiveButton(getString(R.string.dialog_action), null)
        }, true)
    }

    override fun submitChallengeAnswer(fragment: AuthCodeFragment, answer: String) {
        // The typed code is sent through the same path the code request uses with an empty
        // challenge.
        sendChallengeEmail(answer)
    }

    companion object {
        /**
         * With logoutRequested the screen logs the user out and returns to the splash (sign-in);
         * clearTask starts it in a fresh task, as a start from a non-activity context needs.
         */
        @JvmStatic
        fun createIntent(context: Context, logoutRequested: Boolean, clearTask: Boolean): Intent =
            Intent(context, ActSettings::class.java).apply {
                putExtra("CONST_INTENT_LOGOUT_REQUESTED", logoutRequested)
                // Without clearTask no flags are set and the screen joins the caller's task.
                if (clearTask) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }

        /**
         * Screen keys, read from the CONST_SCREEN_REDIRECT extra by onCreate to choose which
         * screen to show.
         */
        const val CONST_SCREEN_SETTINGS_ACCOUNT: String = "CONST_SCREEN_SETTINGS_ACCOUNT"
        const val CONST_SCREEN_SETTINGS_ACCOUNT_NOTIFICATIONS =
            "CONST_SCREEN_SETTINGS_ACCOUNT_NOTIFICATIONS"
        const val CONST_SCREEN_SETTINGS_ACCOUNT_LEGAL = "CONST_SCREEN_SETTINGS_ACCOUNT_LEGAL"
        const val CONST_SCREEN_SETTINGS_FAMILY_SHARING = "CONST_SCREEN_SETTINGS_FAMILY_SHARING"
        const val CONST_SCREEN_SETTINGS_FAMILY_INVITE = "CONST_SCREEN_SETTINGS_FAMILY_INVITE"
        const val CONST_SCREEN_SETTINGS_FAMILY_EDIT = "CONST_SCREEN_SETTINGS_FAMILY_EDIT"
        const val CONST_SCREEN_SETTINGS_ACCOUNT_MANAGEMENT =
            "CONST_SCREEN_SETTINGS_ACCOUNT_MANAGEMENT"
        const val CONST_SCREEN_SETTINGS_REPORT_ISSUE = "CONST_SCREEN_SETTINGS_REPORT_ISSUE"

        const val CONST_SCREEN_SETTINGS_PETS_USING = "CONST_SCREEN_SETTINGS_PETS_USING"
        const val CONST_SCREEN_SETTINGS_EDIT_EMAIL = "CONST_SCREEN_SETTINGS_EDIT_EMAIL"

        const val CONST_SCREEN_SETTINGS_WIFI = "CONST_SCREEN_SETTINGS_WIFI"
        const val CONST_SCREEN_SETTINGS_LITTER_BOX = "CONST_SCREEN_SETTINGS_LITTER_BOX"
        const val CONST_SCREEN_SETTINGS_NOTIFICATIONS = "CONST_SCREEN_SETTINGS_NOTIFICATIONS"
        const val CONST_SCREEN_SETTINGS_RAKE_TIMEOUT = "CONST_SCREEN_SETTINGS_RAKE_TIMEOUT"
        const val CONST_SCREEN_SETTINGS_TIME_FORMAT = "CONST_SCREEN_SETTINGS_TIME_FORMAT"

        /** Screen key of the account settings' sign-out row: the screen logs out at once. */
        const val CONST_SCREEN_SETTINGS_SIGN_OUT = "CONST_SCREEN_SETTINGS_SIGN_OUT"

        /**
         * Argument key under which the device screens get thingName.
         */
        const val CONST_THING_NAME = "CONST_THING_NAME"
        const val CONST_PRODUCT_TYPE = "args_product_type"
        const val CONST_SETTINGS_MEMBER = "CONST_SCREEN_SETTINGS_MEMBER"

        /**
         * Intent extra read only for CONST_SCREEN_SETTINGS_ACCOUNT_MANAGEMENT; its value is passed
         * on under ARG_SHOULD_OPEN_EDIT_FIRST_NAME.
         */
        const val CONST_SETTINGS_OPEN_EDIT_FIRST_NAME = "INTENT_MAP_SETTINGS_OPEN_EDIT_FIRST_NAME"
        const val ARG_SHOULD_OPEN_EDIT_FIRST_NAME = "ARG_SHOULD_OPEN_EDIT_FIRST_NAME"
        /** Back-stack tag of the e-mail change's code entry. */
        private const val TAG_EMAIL_CODE = "TAG_EMAIL_CODE"

        /**
         * Intent extra read by the pets-using and report-issue screens; a missing value becomes
         * empty or "suggestions" there.
         */
        const val INTENT_MAP_PRODUCT_TYPE = "INTENT_MAP_PRODUCT_TYPE"
        /**
         * Intent extra with the rake timeout, read as an Int with 0 as default.
         */
        const val INTENT_MAP_RAKE_TIMEOUT = "rakeTimeout"
    }
}
