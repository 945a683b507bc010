/*
 * Base fragment that joins Hilt injection with shared UI helpers. On attach it builds a Hilt
 * context wrapper once, then lazily creates a FragmentComponentManager under a lock and pulls a
 * NetworkMonitor from the singleton component, so the wrapper and the component exist before
 * subclasses use getContext or the monitor. getContext and onGetLayoutInflater hand out that
 * wrapper instead of the raw host context. Static helpers in the companion show a one-time error
 * dialog through a BaseMqttActivity host, show a snackbar for disconnected or failed connection
 * states, open the soft keyboard and send analytics events, which are dropped while the fragment
 * is not added.
 */
package app.base2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import dagger.hilt.internal.Preconditions
import app.di.FragmentComponentImpl
import app.dialog.AlertDialogBuilder
import kotlin.jvm.functions.Function1
import app.logging.Forest
import app.mqtt.ConnectedState
import app.mqtt.ConnectionState
import app.mqtt.NetworkMonitor
import app.hilt.GeneratedComponentManager
import app.util3.AppUtilsKt
import com.google.android.material.color.MaterialColors
import extensions.makeActionSnackbar
import dagger.hilt.android.internal.managers.FragmentComponentManager
import net.rensatix.platform.R

/**
 * Base fragment providing Hilt integration, UI lifecycle helpers, and common theme/view utilities.
 */
open class BaseFragment : Fragment(), GeneratedComponentManager {
    companion object {
        const val DEFAULT_FLAG = 0
        /** The stability marker the decompiled dialog handlers read (value unused). */
        const val DEFAULT_STYLE = 0


        /**
         * The dialogShown flag is set before the host check, so after the first call every later
         * call does nothing, even when the host was not a BaseMqttActivity and no dialog appeared;
         * nothing here resets it. The defaults come from string resources, so the fragment must be
         * attached when they are evaluated.
         */
        @JvmStatic
        fun showErrorDialog(
            fragment: BaseFragment,
            title: String = fragment.getString(R.string.error_title),
            message: String = fragment.getString(R.string.error_message),
            positiveButtonText: String = fragment.getString(R.string.dialog_action)
        ) {
            // Only one error dialog is requested per fragment
            if (!fragment.dialogShown) {
                fragment.dialogShown = true
                // requireActivity throws IllegalStateException when the fragment is detached; a
                // host of any other type gives null, and no dialog is shown.
                val activity = fragment.requireActivity() as? BaseMqttActivity
                if (activity != null) {
                    activity.showDialog({
                        setTitle(title)
                        setMessage(message)
                        setPositiveButton(positiveButtonText, null)
                    }, true)
                }
            }
        }



        @JvmStatic
        fun showKeyboard(context: Context, textInput: EditText?) {
            // A null field does nothing; SHOW_IMPLICIT is only a request, which the input method
            // may ignore.
            if (textInput != null) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        @JvmStatic
        fun logEventFor(fragment: BaseFragment, eventName: String?) {
            // The bundle is empty, so the event carries no parameters; logEvent still drops it
            // when the fragment is not added.
            val params = Bundle()
            fragment.logEvent(eventName, params)
        }




        @JvmStatic
        fun showSnackbar(
            fragment: BaseFragment,
            state: ConnectionState?,
            title: String?,
            message: String?,
            actionResult: () -> Unit = {}
        ) {
            // The disconnected state and a failed request (FailureState) show a snackbar; any other
            // state, including null, does nothing.
            if (state == ConnectedState.disconnected || state == app.mqtt.FailureState) {
                // The activity's root content view anchors the snackbar; if it is null, no
                // snackbar is made. A null title or message becomes an empty string.
                val view = fragment.requireActivity().findViewById<View>(android.R.id.content)
                view?.let { makeActionSnackbar(it, title.orEmpty(), message.orEmpty(), -2, actionResult) }?.updateTimeout()
            }
        }
    }

    /**
     * Volatile, so that the unlocked first null check in generatedComponent() sees a manager
     * created on another thread.
     */
    @Volatile
    var generatedComponent: FragmentComponentManager? = null
    val lock = Any()
    /**
     * JvmField exposes this as a plain field, so Java code can assign it directly.
     */
    @JvmField
    var networkMonitor: NetworkMonitor? = null

    /** The setter form some Java Hilt bases call; the others assign the field. */
    fun setNetworkMonitor(monitor: NetworkMonitor?) {
        networkMonitor = monitor
    }

    /**
     * Set by showErrorDialog to allow at most one error dialog per fragment instance.
     */
    var dialogShown = false

    fun logEvent(event: String?, bundle: Bundle = Bundle()) {
        // requireContext throws when the fragment is not attached, so events sent before attach or
        // after removal are dropped silently.
        if (!isAdded) return
        AnalyticsTracker.trackScreen(requireContext(), event, bundle)
    }

    /** [logEvent] with the parameters given as a map (values as bundleOf accepts them). */
    fun logEvent(event: String?, params: Map<String, Any?>) =
        logEvent(event, androidx.core.os.bundleOf(*params.toList().toTypedArray()))


    /** [showErrorDialog] for this fragment. */
    fun showErrorDialog(
        title: String = getString(R.string.error_title),
        message: String = getString(R.string.error_message),
        positiveButtonText: String = getString(R.string.dialog_action)
    ) = showErrorDialog(this, title, message, positiveButtonText)

    fun getThemeColor(attr: Int): Int {
        // Returns 0 when the fragment has no context. MaterialColors also returns the default 0
        // when the attribute does not resolve in the theme, so a result of 0 means either case.
        val ctx = context ?: return 0
        return MaterialColors.getColor(ctx, attr, 0)
    }


    open fun getStartFlag(): Boolean? = null

    open fun getEndFlag(): Boolean? = null

    /** Label (a String) of the host toolbar's save button for this screen, from the host context; null keeps the default. */
    open fun getNavAction(): ((Context) -> Any?)? = null

    /** Toolbar title (a String) for this screen, from the host context; null keeps the title the host passed. */
    open fun getPendingAction(): ((Context) -> Any?)? = null

    // -------------------------------------------------------------------------
    // Hilt / DI
    // -------------------------------------------------------------------------

    var hiltManager: ContextWrapper? = null
    /**
     * Taken from isGetContextFixDisabled right after the wrapper is built. When it is true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    var injected: Boolean = false
    fun initHiltManager() {
        // Builds the wrapper only once, so the wrapper stays tied to the first attach context;
        // onAttach(Activity) checks that context.
        if (hiltManager == null) {
            hiltManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = AppUtilsKt.isGetContextFixDisabled(super.getContext())
        }
    }

    /** The generated field-injection hook: the Java Hilt bases override it (and call it on attach). */
    open fun inject() = initNetworkMonitor()

    /**
     * Both onAttach overloads call initNetworkMonitor during one attach, so this flag limits the
     * provider lookup to a single run.
     */
    var injectionDone = false
    open fun initNetworkMonitor() {
        if (!injectionDone) {
            injectionDone = true
            // Throws ClassCastException if the component is not a FragmentComponentImpl.
            networkMonitor = (generatedComponent() as FragmentComponentImpl).singletonComponent.networkMonitorProvider.get() as NetworkMonitor
        }
    }

    // -------------------------------------------------------------------------
    // State helpers
    // -------------------------------------------------------------------------

    val isViewActive: Boolean
        get() = ((activity != null || context != null)

                && !isDetached
                && isAdded
                && !isHidden
                && isVisible
                )

    /** The decompiled name of [isViewActive], read by app.tasks2.DispatchRunnable. */
    fun S(): Boolean = isViewActive

    /**
     * Returns null when the fragment is not attached or the host is not a ComponentActivity.
     * Otherwise back goes through the dispatcher, so registered callbacks run before the default
     * back handling.
     */
    fun backPress(): Unit? = (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()

    // -------------------------------------------------------------------------
    // Dialog / Snackbar
    // -------------------------------------------------------------------------





    /**
     * Generic dialog show helper used with DialogFragment wrappers.
     */
    fun showDialogFragment(dialog: DialogFragment) {
        // Skips showing when the fragment is detached or while the activity is finishing.
        if (!(activity == null || activity!!.isFinishing)) {
            try {
                // The class name is the tag. show commits a transaction and throws
                // IllegalStateException once the state is saved; the exception is caught and
                // logged, so the dialog is simply not shown.
                dialog.show(childFragmentManager, dialog.javaClass.name)
            } catch (e: IllegalStateException) {
                Forest.broadcaster.d(e)
            }
        }
    }

    fun showAlertDialog(context: Context) {
        // Built on the passed context rather than the fragment's. Title and message go straight
        // into the builder params, and the OK button has no listener.
        val builder = AlertDialogBuilder(context)
        val title = context.getString(R.string.cannot_approve_from_here)
        builder.params.title = title
        builder.params.message = context.getString(R.string.set_device_active_old_app)
        builder.setPositiveButton(
            context.getString(android.R.string.ok),
            null
        )
        builder.create().show()
    }

    // -------------------------------------------------------------------------
    // Lifecycle / DI wiring
    // -------------------------------------------------------------------------

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked check keeps later calls lock-free, and the second
        // check inside the lock stops two threads from each creating a manager.
        if (generatedComponent == null) {
            synchronized(lock) {
                if (generatedComponent == null) {
                    generatedComponent = FragmentComponentManager(this)
                }
            }
        }
        // The manager builds the component and returns it untyped; callers such as
        // initNetworkMonitor cast the result.
        return generatedComponent!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach the base context is null, and null is returned unless injected is set.
        // Otherwise the Hilt wrapper is built on demand and returned in place of the host context.
        return if (super.getContext() == null && !injected) null else {
            initHiltManager()
            hiltManager
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentComponentImpl.createScopedFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        // super.onAttach(context) also calls onAttach(Activity) when the host is an activity, and
        // that overload does the same setup first. The repeated calls here then do nothing,
        // because both steps guard themselves.
        super.onAttach(context)
        initHiltManager()
        initNetworkMonitor()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view is a TextView with empty text, made on the host activity; subclasses that
        // show content override this.
        val context = activity
        return TextView(context).apply { text = "" }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        // The clone inflates with the Hilt wrapper as its context, so views inflated for this
        // fragment get that wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val manager = hiltManager
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, as happens when a retained fragment is reattached to a new host.
        Preconditions.checkState(
            (manager == null || FragmentComponentManager.findActivity(manager) == activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initHiltManager()
        initNetworkMonitor()
    }
}
