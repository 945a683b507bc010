/*
 * Binds the activity to PsMqttService while it is resumed and relays the service's LiveData into
 * the screen. The activity also offers shared UI helpers for fragment transactions, dialogs, a
 * progress overlay, status bar styling and a network snackbar. onResume starts the service,
 * retrying on failure, and then binds to it when AppPreferences.isEnabled is set.
 * onServiceConnected stores the binder, sets connectedState to true, wires the service's
 * loginState, errorEvents and alexaEvents into three MediatorLiveData holders, and then calls
 * onMqttServiceConnected. onCreate observes two of those holders, and onPause cancels any status
 * bar animation and unbinds. progressDialog and statusBarAnimator are reused across helper calls,
 * so each helper checks or clears them before use.
 */
package app.base2

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.Fragment

import app.analytics.AnalyticsTracker
import compat.ColorCompat
import app.connection2.Outcome
import app.dispatch3.SwitchingObserver
import app.logging.Forest
import app.mqtt.ConnectedState
import app.mqtt.ConnectionState
import app.iot.IotClient
import app.mqtt.MqttServiceBinder
import app.mqtt.NetworkHolder
import app.mqtt.NetworkMonitor
import app.permission.ActionLambda
import app.prefs.AppPreferences
import androidx.core.content.res.ResourcesCompat
import app.schedule.ui.FunctionObserverAdapter
import app.schedule.ui.NavigationLambda
import app.scroll.ScrollViewAccessibilityDelegate
import app.dialog.AlertDialogBuilder
import androidx.appcompat.app.AlertDialog as AppDialog
import app.base2.BaseFragment
import app.ui.listeners2.PermissionRequester
import extensions.animateStatusBarColor
import extensions.fadeIn
import extensions.makeActionSnackbar
import app.util3.observeLiveData

import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.databinding.LayoutLoadingIndicatorBinding
import net.rensatix.platform.service.PsMqttService

/**
 * Subclasses customise it through the open hooks backEnabled, shouldHideKeyboardOnTouch,
 * onConnectionStatusChanged and onMqttServiceConnected, and through dismissProgressDialog.
 */
abstract class BaseMqttActivity : HiltBaseActivity(), ServiceConnection {

        /**
         * Set to true when a connected service is delivered and to false on disconnect. It is
         * lazy, so it is created on first access.
         */
        @Suppress("UNCHECKED_CAST")
        private val connectedState by lazy { ComponentFactory.viewModelCreator() as MutableLiveData<Any?> }

        /**
         * The service's errorEvents are added as a source on every connection.
         */
        @Suppress("UNCHECKED_CAST")
        internal val statusLiveDataHolder by lazy { ComponentFactory.mutableLiveDataCreator() as MediatorLiveData<Any?> }

        /**
         * The service's alexaEvents are added as a source on every connection, and onCreate
         * observes this holder with ActionHandler kind 3.
         */
        @Suppress("UNCHECKED_CAST")
        internal val eventLiveDataHolder by lazy { ComponentFactory.lifecycleCreator() as MediatorLiveData<Any?> }

        /**
         * The service's loginState is added as a source on every connection. It is exposed as
         * mainLiveData and liveData, and onCreate observes it with statusObserver.
         */
        @Suppress("UNCHECKED_CAST")
        private val mainLiveDataHolder by lazy { ComponentFactory.liveDataCreator() as MediatorLiveData<Any?> }

        /**
         * Computed on first access, not when the activity is constructed.
         */
        private val viewModelFactoryHolder by lazy(NavigationLambda(this, 1))

        lateinit var mqttClient: NetworkMonitor

        /**
         * Must be assigned before any service callback arrives, because both onServiceConnected
         * and onServiceDisconnected read or write its binder.
         */
        lateinit var mqttServiceBinderProvider: NetworkHolder

        /**
         * Replaced by a new Dialog each time showProgressDialog builds one. Every reader checks
         * isInitialized first.
         */
        lateinit var progressDialog: Dialog

        /**
         * Dismissed in onDestroy only if it has been assigned and is showing.
         */
        lateinit var alertDialog : AppDialog

        /**
         * Set only by setupStatusBar when it animates. It is cancelled and cleared by both status
         * bar setups and by onPause, so an old animation cannot repaint the bar after a new color
         * is chosen.
         */
        private var statusBarAnimator: ObjectAnimator? = null

        /**
         * Pre-incremented before each status toast, so the first toast shows 1.
         */
        private var errorCount = 0

        /**
         * Counts failed service starts over the activity's lifetime and is never reset. With the
         * limit of 5, failures 1 to 4 schedule a retry and the fifth stops, so there are at most
         * five attempts.
         */
        private var retryCount = 0

        /**
         * Starts as true, so showMqttStatusToast can run before any connection callback arrives.
         */
        private var serviceBound = true

        /**
         * Always passes allowStateLoss as true and uses the nav animations. The pop exit animation
         * reuses nav_exit.
         */
        fun BaseMqttActivity.commitFragmentWithDefaultAnimations(
            fragment: Fragment,
            tag: String,
            animate: Boolean = true,
            addToBackStack: Boolean = false,
            containerId: Int = R.id.containerViewId
        ) {
            commitFragmentTransaction(
                fragment,
                tag,
                animate,
                true,
                addToBackStack,
                containerId,
                R.anim.nav_enter,
                R.anim.nav_exit,
                R.anim.nav_pop_enter,
                R.anim.nav_exit
            )
        }

    /** Shows fragment in containerId, tagged with its class name. */
    @JvmOverloads
    fun showFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        animate: Boolean,
        containerId: Int = R.id.containerViewId,
        allowStateLoss: Boolean = true
    ) {
        // Using the class name as the tag and back stack name means a second instance of the same
        // class gets the same tag.
        commitFragmentTransaction(fragment, fragment.javaClass.name, animate, allowStateLoss, addToBackStack,
            containerId, R.anim.nav_enter, R.anim.nav_exit, R.anim.nav_pop_enter, R.anim.nav_exit)
    }

    /**
     * Wraps the lambda in HandleClickListener kind 0. The default label is read from a string
     * resource.
     */
    fun AlertDialogBuilder.setNegativeButton(text: String = getString(2131952473), handleClick: (DialogInterface) -> Unit) {
        setNegativeButton(text, HandleClickListener(0, handleClick))
    }

    /**
     * On API 33 and higher the requester decides which callback runs. Below that, onGranted runs
     * at once and nothing is requested. Both helper objects are built in either case.
     */
    fun requestPermission(
        requester: PermissionRequester,
        onGranted: () -> Any?,
        onDeny: () -> Any?
    ) {
        val deferredAction = DeferredAction(onDeny,this,requester,onGranted)
        val actionLambda = ActionLambda (10, onDeny, this)
        if (Build.VERSION.SDK_INT >= 33) {
            requester.request(onGranted, deferredAction, actionLambda)
        } else {
            onGranted()
        }
    }

    /**
     * Returns null when the activity is finishing, so callers must handle null. isCancellable is
     * applied after init runs, so it overrides any cancelable value set inside init.
     */
    fun showDialog(
        init: AlertDialogBuilder.() -> Unit,
        isCancellable: Boolean = true
    ): AppDialog? {
        if (isFinishing) return null

        val builder = AlertDialogBuilder(this, 2132017538)

        builder.init()
        builder.params.cancelable = isCancellable

        val dialog = builder.create()
        dialog.show()
        return dialog
    }

    /** Dismisses the progress dialog (the name the LTE screens use). */
    fun dismissProgress() = dismissProgressDialog()

    /** Shows (not cancelable) or hides the loading indicator. */
    fun showProgress(show: Boolean) = if (show) showProgressDialog(false) else dismissProgressDialog()

    /** Hides the loading indicator (the name the onboarding and fence screens use). */
    fun hideLoading() = dismissProgressDialog()

    /** Styles the status bar once the content view is set. */
    fun setupBaseViews() = applyStatusBarStyle()

    /** Logs an error posted by a screen's view model and shows the generic error dialog. */
    fun handleError(error: Any?) {
        // Throwables are logged as errors. Anything else is logged through toString, so a null
        // error logs the text "null".
        if (error is Throwable) Forest.broadcaster.log(error) else Forest.broadcaster.log(error.toString())
        // The dialog appears only while the activity is neither finishing nor destroyed.
        if (isActive2()) showErrorDialog(this)
    }

    /** An error dialog whose Retry button runs onRetry; Cancel just closes it. */
    fun showRetryDialog(onRetry: () -> Unit, isCancellable: Boolean): AppDialog? = showDialog({
        // Returns null under the same conditions as showDialog.
        setTitle(R.string.error_title)
        setMessage(R.string.message_something_went_wrong)
        setPositiveButton(R.string.btn_retry) { _, _ -> onRetry() }
        setNegativeButton(android.R.string.cancel, null)
    }, isCancellable)

    /**
     * Always shown as non-cancelable and with a null tag, whatever the fragment set before.
     */
    fun showBottomSheet(fragment: BaseDialogFragment){
        fragment.isCancelable = false
        fragment.show(supportFragmentManager, null)
    }

    /**
     * Strings are read from the given context, but the OK listener is bound to this activity.
     * handleError checks isActive2 before calling this.
     */
    fun showErrorDialog(context: Context){
        val builder = AlertDialogBuilder(context)

        builder.params.title = context.getString(2131953657)
        builder.params.message = context.getString(2131953658)

        with(builder) {
            setPositiveButton(
                context.getString(android.R.string.ok),
                AlertDialogClickListener(this@BaseMqttActivity,0)
            )
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Returns early if an overlay is already showing, so repeated calls do not stack dialogs.
     * Otherwise a fresh Dialog replaces the previous one.
     */
    fun showProgressDialog(isCancelable: Boolean) {
        if (::progressDialog.isInitialized && progressDialog.isShowing) return

        if (isFinishing) return

        progressDialog = Dialog(this, android.R.style.Theme_Black)

        val binding = LayoutLoadingIndicatorBinding.inflate(LayoutInflater.from(this))

        with(progressDialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(2131099783)
            setContentView(binding.root)
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCancelable)
        }

        // The dialog is shown, and its key and click listeners are attached, only when the
        // activity window is active. Otherwise the dialog is built but left hidden.
        if (window.isActive) {
            progressDialog.show()

            // The back key is always consumed while the overlay is showing. It closes the overlay
            // only when cancelable, and it never reaches the activity.
            progressDialog.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(isCancelable) {
                        dialog.dismiss()
                    }
                    true
                } else false
            }

            // Tapping the overlay content closes it only when the overlay is cancelable.
            binding.root.setOnClickListener {
                if(isCancelable) {
                    progressDialog.dismiss()
                }
            }
        }

        // The accessibility delegate is installed even when the dialog was not shown.
        progressDialog.window?.decorView?.let { decor ->
            ViewCompat.setAccessibilityDelegate(decor, ScrollViewAccessibilityDelegate (1))
        }
    }

    fun showNetworkSnackbar(
        networkStatus: ConnectionState,
        title: String,
        action: String,
        actionResult: () -> Any? = {}
    ) {
        // Only the disconnected state shows the snackbar. Every other state does nothing.
        if (networkStatus == ConnectedState.disconnected) {
            // Uses the content root as the snackbar anchor. If that view is missing, nothing is
            // shown.
            val view = findViewById<View>(android.R.id.content)
            // -2: the snackbar stays until dismissed
            view?.let { makeActionSnackbar(it, title, action, -2) { actionResult() } }?.show()
        }
    }

    /**
     * Returns if the activity is finishing, if no overlay has been built, or if the overlay is
     * hidden. cancel() is used instead of dismiss(), so any cancel listener also fires.
     * showProgress, hideLoading and dismissProgress all route here.
     */
    open fun dismissProgressDialog() {
        if (isFinishing || !::progressDialog.isInitialized) return
        if (!progressDialog.isShowing) return
        progressDialog.cancel()
    }

    fun setupToolbarTitle(
        toolbar: Toolbar,
        view: TextView,
        title: String
    ) {
        toolbar.fadeIn()
        // Applies the plain status bar style without cancelling statusBarAnimator.
        applyStatusBarStyle()
        view.text = title
    }

    /**
     * Cancels any running color animation first, so it cannot overwrite the color set below.
     */
    fun setupTransparentStatusBar(toolbar: Toolbar) {
        statusBarAnimator?.let { animator ->
            animator.removeAllUpdateListeners()
            animator.cancel()
            statusBarAnimator = null
        }
        toolbar.fadeIn()
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val color = ResourcesCompat.getColor(resources, 2131099744, null)
        window.statusBarColor = color
        // Setting this to 0 clears the LAYOUT_STABLE and LAYOUT_FULLSCREEN flags set in onCreate,
        // so content is no longer laid out under the status bar.
        window.decorView.systemUiVisibility = STATE_NONE
    }

    fun setupStatusBar(toolbar: Toolbar, isAnimated: Boolean) {
        statusBarAnimator?.let { animator ->
            animator.removeAllUpdateListeners()
            animator.cancel()
            statusBarAnimator = null
        }

        toolbar.fadeIn()
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val color = ResourcesCompat.getColor(resources, 2131099752, null)

        if (isAnimated) {
            // The animator is stored only when one is returned. In that case the color is applied
            // by the animation, not set directly.
            animateStatusBarColor(window, color)?.let { animator ->
                statusBarAnimator = animator
            }
        } else {
            window.statusBarColor = color
        }
        window.decorView.systemUiVisibility = STATE_NONE
    }
    /**
     * Starts the service only when the activity is active, the service is not already running and
     * AppPreferences.isEnabled is true. It uses applicationContext, so the start is not tied to
     * this activity.
     */
    fun startMqttService() {
        if (isActive2()){
            if (!PsMqttService.isRunning && AppPreferences.isEnabled){
                applicationContext.startService(Intent(applicationContext, PsMqttService::class.java))
            }
        }
    }

    /**
     * Any exception from starting is logged and retried 500 ms later on the main looper, until
     * retryCount reaches 5.
     */
    fun startMqttServiceSafely(){
        try {
            startMqttService()
        } catch (e: Exception){
            Forest.broadcaster.logError(e)
            retryCount++

            if (retryCount < 5) {
               handler.postDelayed({ startMqttServiceSafely() }, 500)
            }
        }
    }

    /**
     * Stops the service only while it is running and this activity is active.
     */
    fun stopMqttService(){
        if (PsMqttService.isRunning && isActive2()){
            applicationContext.stopService(Intent(applicationContext, PsMqttService::class.java))
        }
    }

    /**
     * Only the first binder is kept in mqttServiceBinderProvider, and later ones are ignored. For
     * each holder, the source is removed before it is added again, because
     * MediatorLiveData.addSource throws when the same source is registered with a different
     * observer. Each connection creates new FunctionObserverAdapter instances, so a reconnect
     * would fail without the removal.
     */
    final override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            serviceBound = true
            (service as? MqttServiceBinder)?.let {

                if (mqttServiceBinderProvider.binder == null) {
                    mqttServiceBinderProvider.binder = it
                }

                // connectedState is set and the sources are wired only when the binder carries a
                // non-null service.
                it.service?.let { client ->
                    connectedState.value = true

                    mainLiveData.run {
                        removeSource(client.loginState)
                        addSource(client.loginState, FunctionObserverAdapter( 8, ActionHandler(this@BaseMqttActivity,0)))
                    }

                    statusLiveDataHolder.run {
                        removeSource(client.errorEvents)
                        addSource(client.errorEvents,FunctionObserverAdapter(8, ActionHandler(this@BaseMqttActivity,1)))
                    }

                    eventLiveDataHolder.run {
                        removeSource(client.alexaEvents)
                        addSource(client.alexaEvents,FunctionObserverAdapter(8,(ActionHandler(this@BaseMqttActivity,2))))
                    }

                    // Called after all three sources are wired, so the subclass sees live holders.
                    this@BaseMqttActivity.onMqttServiceConnected(client)
                }
            }
        }

        /**
         * Clears the binder, marks the service as unbound and sets connectedState to false,
         * whichever binder was stored.
         */
        final override fun onServiceDisconnected(name: ComponentName?) {
        mqttServiceBinderProvider.binder = null
        serviceBound = false
        connectedState.value = false
    }

    /**
     * Shown only while serviceBound is true and the debug preference is set. The client is read
     * from the application's serviceLazy and cast with as, which throws if the value is not an
     * IotClient.
     */
    fun showMqttStatusToast() {
        if (!serviceBound) return

        if (AppPreferences.sharedPreferences().getBoolean("PREF_CSD_DEBUG_SHOW_MQTT_STATUS", false)) {
            val serviceInstance = PsApplication.instance
            val serviceProvider = serviceInstance.serviceLazy
            val serviceInstanceDef = serviceProvider.value as IotClient

            val connectionStatus = serviceInstanceDef.connectionStatus

            if (AppPreferences.sharedPreferences().getBoolean(
                    "PREF_CSD_DEBUG_SHOW_MQTT_STATUS", false)
            ) {

                Forest.broadcaster.logDebug("connectionStatus.error " + connectionStatus.error)

                // The error detail is an empty string when there is no error.
                val showMqttErrorDetail =
                    if (connectionStatus.error == null) "" else getString(2131952450, connectionStatus.error)

                // The checks run in order, so idle wins over failed, and failed wins over expired.
                // For example, a status that is both failed and expired shows the failed text.
                val connectionState = getString(when {
                    connectionStatus.idle -> 2131952451
                    connectionStatus.failed -> 2131952452
                    connectionStatus.expired -> 2131952454
                    else -> 2131952453
                })

                val message = getString(2131952449, connectionState, ++this.errorCount, showMqttErrorDetail)
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Same styling as the non-animated setupStatusBar path, but it does not touch any toolbar or
     * cancel statusBarAnimator.
     */
    fun applyStatusBarStyle() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ColorCompat.getColor(this, 2131099752)
        window.decorView.systemUiVisibility = STATE_NONE
    }
    open val backEnabled: Boolean = false
    /**
     * When this returns true, dispatchTouchEvent hides the keyboard on every touch.
     */
    open fun shouldHideKeyboardOnTouch(): Boolean = false
    open fun onConnectionStatusChanged(connectionStatus: Outcome) {}
    /**
     * Called from onServiceConnected with the connected service.
     */
    open fun onMqttServiceConnected(service: PsMqttService) {}
    /**
     * The method is final, so subclasses change the behavior through shouldHideKeyboardOnTouch.
     * With that hook on, a finishing or destroyed activity returns false without dispatching the
     * touch. Otherwise the keyboard is hidden for the focused view before normal dispatch.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if(shouldHideKeyboardOnTouch()){
            if(!isActive2()){
                return false
            }
            val currentFocus_ = currentFocus
            currentFocus_?.let {
                val m = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                m.hideSoftInputFromWindow(it.windowToken,  STATE_NONE)
            }
            return super.dispatchTouchEvent(ev)
        }
        else {
            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Runs on the main looper, so startMqttServiceSafely retries on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * A new empty Bundle is used by default on each call.
     */
    @JvmOverloads
    fun logAnalyticsEvent(eventName: String?, bundle: Bundle = Bundle()) {
        AnalyticsTracker.trackScreen(this, eventName, bundle)
    }

    /**
     * Reading this creates the lazy holder if it does not exist yet.
     */
    val mainLiveData
        get() = this.mainLiveDataHolder

    /** What viewModelFactoryHolder holds (NavigationLambda kind 1): the activity's view-model factory. */
    fun provideValue(): Any? = defaultViewModelProviderFactory

    /** The login/connection state (NavigationLambda's other kinds), as mainLiveData. */
    val liveData
        get() = mainLiveData

    /**
     * Attached to mainLiveData in onCreate.
     */
    private val statusObserver = SwitchingObserver(2,this)
    fun isActive2(): Boolean {
        return !isFinishing && !isDestroyed
    }

    /**
     * Lays content out under a transparent status bar. The later status bar helpers reset these
     * flags to 0. Both observers are tied to this activity's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        mainLiveData.observe(this, statusObserver)
        observeLiveData(this, eventLiveDataHolder, false, ActionHandler(this,3))
    }

    /**
     * Dismisses only dialogs that were assigned and are still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::progressDialog.isInitialized) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
        if (::alertDialog.isInitialized) {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
    }

    /**
     * Cancels the status bar animation so it does not keep running while paused.
     */
    override fun onPause() {
            super.onPause()

            statusBarAnimator?.let { animator ->
                animator.removeAllUpdateListeners()
                animator.cancel()
                statusBarAnimator = null
            }

            try {
               // unbindService throws if this activity is not bound, for example when isEnabled
               // was false in onResume. The exception is logged as a warning.
               unbindService(this)
            } catch (e: Exception){
                Forest.broadcaster.logWarning(e)
            }
    }

    /**
     * The service is started before binding because BIND_IMPORTANT without BIND_AUTO_CREATE does
     * not create the service. The connection arrives only once the service is running.
     */
    override fun onResume() {
        super.onResume()
        startMqttServiceSafely()

        if (AppPreferences.isEnabled){
            bindService(Intent(applicationContext, PsMqttService::class.java), this,
                Context.BIND_IMPORTANT
            )
        }
        // The status toast appears only when the service reports it is running.
        if (PsMqttService.isRunning) {
            showMqttStatusToast()
        }
    }

    companion object {
        /**
         * Java's static form of showFragment with its default mask: bit 8 defaults containerId,
         * bit 16 defaults allowStateLoss.
         */
        @JvmStatic
        fun showFragment(activity: BaseMqttActivity, fragment: Fragment, addToBackStack: Boolean, animate: Boolean,
                         containerId: Int, allowStateLoss: Boolean, mask: Int, marker: Any?) {
            // For example, mask 24 sets both bits, so both the passed containerId and
            // allowStateLoss are ignored.
            activity.showFragment(fragment, addToBackStack, animate,
                if (mask and 8 != 0) R.id.containerViewId else containerId,
                if (mask and 16 != 0) true else allowStateLoss)
        }

        /**
         * Wraps the lambda in HandleClickListener kind 1.
         */
        fun AlertDialogBuilder.setPositiveButton(string: String, function1: (DialogInterface) -> Unit) {
            setPositiveButton(string,HandleClickListener(1, function1))
        }

        /**
         * Used as the systemUiVisibility value that clears all flags and as the flags argument to
         * hideSoftInputFromWindow.
         */
        const val STATE_NONE = 0

        @JvmStatic
        fun BaseMqttActivity.commitFragmentTransaction(
            newFragment: Fragment,
            tag: String,
            animate: Boolean,
            allowStateLoss: Boolean,
            addToBackStack: Boolean,
            containerId: Int,
            enterAnim: Int,
            exitAnim: Int,
            popEnterAnim: Int,
            popExitAnim: Int
        ) {
            val fm = supportFragmentManager
            // The allowStateLoss path needs both the argument and a saved state to be true.
            // Otherwise a plain commit is used.
            val commitAllowingLoss = supportFragmentManager.isStateSaved && allowStateLoss
            val transaction = fm.beginTransaction()
            if (animate) {
                transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
            }
            // replace removes every fragment currently in the container before adding the new one.
            transaction.replace(containerId, newFragment, tag)
            if (addToBackStack) {
                // The back stack entry uses the same name as the fragment tag.
                transaction.addToBackStack(tag)
            }
            if (commitAllowingLoss) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        }
        @JvmStatic
        fun BaseMqttActivity.replaceFragmentInContainer(
            fragment: Fragment,
            tag: String
        ){
            // Uses add instead of replace, so earlier fragments stay in the container beneath the
            // new one.
            val fragmentManager_ = supportFragmentManager
            val isStateSaved = supportFragmentManager.isStateSaved
            val transaction = fragmentManager_.beginTransaction()
                // Always targets application_base_fragment_container and always adds to the back
                // stack under tag. The commit allows state loss only once the state is saved.
                transaction.add(R.id.application_base_fragment_container, fragment, tag)
                transaction.addToBackStack(tag)
                if (isStateSaved) {
                    transaction.commitAllowingStateLoss()
                } else {
                    transaction.commit()
                }
        }
    }
}
