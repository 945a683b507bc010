/*
 * Collects static helpers that have little to do with one another: mapping primitive classes to
 * wrapper classes, comparing and printing array slices, collecting errors from undelivered-element
 * handlers, converting time units, and Android keyboard, permission, preference and analytics
 * calls. The most involved part is three RxJava-style queue-drain loops. drainFused and
 * drainBounded start with one missed pass and pay it back through the shared wip counter, so the
 * caller must have raised wip before entering. drainRequested instead counts against a request
 * total whose top bit carries a completion flag. checkTerminated is used only by drainFused, and
 * rethrowFatal backs the cancellation checks in drainRequested.
 */
package app.util3

import app.actions.ActionDispatcher
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.fragment.app.KindException
import androidx.fragment.app.FragmentActivity
import app.base2.BaseMqttActivity
import app.coroutines2.BundleUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.MissingBackpressureException
import io.reactivex.rxjava3.functions.BooleanSupplier
import io.reactivex.rxjava3.core.Observer
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import app.logging.TreeBroadcaster
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType
import observers.DrainState
import app.ui.listeners2.PermissionRequester
import app.prefs.AppPreferences
import io.reactivex.rxjava3.operators.SimplePlainQueue as PlainQueue
import io.reactivex.rxjava3.operators.SimpleQueue
import org.reactivestreams.Subscriber
import subscribers.BoundedDrainState

object DeviceListCompanion {
    @JvmStatic
    fun Class<out Any>?.toBoxedClass(): Class<out Any>? {
        // Int::class.java is the primitive int class, so each check maps a primitive to its
        // wrapper; a null receiver or an already-boxed or reference class falls through to be
        // returned unchanged.
        if (this == Int::class.java) return Int::class.javaObjectType
        if (this == Float::class.java) return Float::class.javaObjectType
        if (this == Byte::class.java) return Byte::class.javaObjectType
        if (this == Double::class.java) return Double::class.javaObjectType
        if (this == Long::class.java) return Long::class.javaObjectType
        if (this == Char::class.java) return Char::class.javaObjectType
        if (this == Boolean::class.java) return Boolean::class.javaObjectType
        if (this == Short::class.java) return Short::class.javaObjectType
        // The primitive void type maps to the Void class; any other class is returned as given.
        return if (this == Void.TYPE) Void::class.java else this
    }

    @JvmStatic
    fun Array<Any?>.sliceMatches(
        offset: Int,
        length: Int,
        other: List<*>
    ): Boolean {
        // A size mismatch fails before any element is read; otherwise elements offset until
        // offset+length of this array are compared by equals against other in order, and that
        // range must lie inside the array.
        if (length != other.size) return false
        for (index in 0 until length) {
            if (this[offset + index] != other[index]) return false
        }
        return true
    }

    @JvmStatic
    fun Array<Any?>.sliceToString(
        offset: Int,
        length: Int,
        owner: Collection<out Any?>
    ): String {
        // The capacity is an estimate of brackets plus about three characters per element; the
        // builder grows if needed.
        val builder = StringBuilder(2 + length * 3)
        builder.append("[")
        for (index in 0 until length) {
            if (index > 0) {
                builder.append(", ")
            }
            val value = this[offset + index]
            // Identity check: an element that is the owning collection itself is printed as a
            // placeholder, which avoids endless recursion when a collection contains itself.
            if (value === owner) {
                builder.append("(this Collection)")
            } else {
                builder.append(value)
            }
        }
        return builder.append("]").toString()
    }

    @JvmStatic
    fun Function1<Any?, Unit>.createSubscriber(
        value: Any?,
        context: CoroutineContext
    ): ActionDispatcher {
        return ActionDispatcher(this, value, context, 2)
    }

    @JvmStatic
    fun Function1<Any?, Unit>.invokeUndeliveredHandler(
        value: Any?,
        context: KindException?
    ): KindException? {
        // On success the incoming exception, possibly null, is passed through unchanged, so
        // callers can chain this across several elements and collect every failure.
        return try {
            invoke(value)
            context
        } catch (e: Throwable) {
            // A new exception is started when none exists yet or when the existing one already
            // wraps this very throwable; otherwise the new failure is attached as suppressed and
            // the same exception object is returned.
            if (context == null || context.cause === e) {
                KindException(
                    e,
                    "Exception in undelivered element handler for $value",
                    13
                )
            } else {
                context.addSuppressed(e)
                context
            }
        }
    }

    @JvmStatic
    fun checkTerminated(
        done: Boolean,
        empty: Boolean,
        downstream: Observer<Any>,
        queue: SimpleQueue<*>,
        d: Disposable?,
        state: DrainState
    ): Boolean {
        // Cancellation wins over completion: queued items are dropped and the upstream is
        // disposed, and downstream gets no terminal signal.
        if (state.cancelled) {
            queue.clear()
            d!!.dispose()
            return true
        }
        // Completion is delivered only once the source is done and the queue is drained, so no
        // queued item is lost.
        if (done && empty) {
            d?.dispose()
            downstream.onComplete()
            return true
        }
        return false
    }

    @JvmStatic
    fun convertDouble(
        value: Double,
        sourceUnit: DurationUnit,
        targetUnit: DurationUnit
    ): Double {
        // scale is how many target units fit in one source unit. Seconds to milliseconds gives
        // 1000, so 2.5 becomes 2500.0. Milliseconds to seconds gives 0, so the else branch divides
        // by the reverse factor: 2500.0 / 1000 = 2.5. This keeps the fraction that
        // TimeUnit.convert would truncate.
        val scale = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
        return if (scale > 0L) {
            value * scale
        } else {
            value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
        }
    }

    @JvmStatic
    fun convertLong(
        value: Long,
        sourceUnit: DurationUnit,
        targetUnit: DurationUnit
    ): Long {
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow, so 1500 ms becomes 1 second.
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }

    @JvmStatic
    fun drainFused(
        queue: PlainQueue<Any>,
        downstream: Observer<Any>,
        d: Disposable?,
        state: DrainState
    ) {
        // missed starts at 1 for the pass the caller claimed by raising wip; it is subtracted when
        // the queue runs dry.
        var missed = 1
        while (true) {
            // Checks termination before polling so that a cancellation or an empty completed
            // source exits without touching the queue.
            if (checkTerminated(
                    state.done,
                    queue.isEmpty(),
                    downstream,
                    queue,
                    d,
                    state
                )
            ) {
                return
            }
            while (true) {
                // done is read before polling. If done is true and the poll is empty, no item can
                // have slipped in between, so completing is sound.
                val done = state.done
                val value = queue.poll()
                val empty = value == null
                if (checkTerminated(done, empty, downstream, queue, d, state)) {
                    return
                }
                if (empty) {
                    // If other threads raised wip while this loop ran, the remainder is nonzero
                    // and the outer loop runs again. For example, with wip at 3, subtracting 1
                    // leaves 2, and the next empty queue subtracts 2 to reach 0 and exit.
                    missed = state.wip.addAndGet(-missed)
                    if (missed == 0) {
                        return
                    }
                    break
                }
                state.emit(value, downstream)
            }
        }
    }

    @JvmStatic
    fun drainBounded(
        queue: PlainQueue<Any>,
        downstream: Subscriber<Any?>,
        d: Disposable?,
        state: BoundedDrainState
    ) {
        var missed = 1
        while (true) {
            val done = state.done
            val value = queue.poll()
            val empty = value == null
            // Cancellation is checked after polling, and the polled item is discarded with the
            // rest of the queue; breaking leads to the dispose below.
            if (state.cancelled) {
                queue.clear()
                break
            }
            if (done && empty) {
                downstream.onComplete()
                break
            }
            if (empty) {
                // Same missed-counter handshake as drainFused: a zero result means no new work was
                // signalled and the loop ends without disposing.
                missed = state.wip.addAndGet(-missed)
                if (missed == 0) {
                    return
                }
                continue
            }
            val requested = state.requested.get()
            // An item is emitted only while downstream has outstanding demand. Long.MAX_VALUE
            // means unbounded demand and is never decremented.
            if (requested != 0L) {
                state.emit(value, downstream)
                if (requested != Long.MAX_VALUE) {
                    state.requested.addAndGet(-1L)
                }
                continue
            } else {
                // An item is ready but demand is zero, so the stream fails with a backpressure
                // error after dropping the queue and disposing upstream.
                queue.clear()
                d?.dispose()
                downstream.onError(MissingBackpressureException.createDefault())
                return
            }
        }
        // Reached only through the cancel and completion breaks, so upstream is disposed after
        // either terminal path.
        d?.dispose()
    }

    @JvmStatic
    fun trackNotificationToggle(
        thingName: String,
        enabled: Boolean
    ) {
        // The product type is always the SELRETRA identifier, whatever device the thing name
        // belongs to.
        AnalyticsTracker.trackEvent("smf_settings_notification_toggled", Bundle().apply {
            putString("ps_thing_name", thingName)
            putString("ps_product_type", PsProductType.SELRETRA.productIdentifier)
            putBoolean("ps_enabled", enabled)
        })
    }

    @JvmStatic
    fun trackOnboardingError(
        productId: String?,
        type: String?,
        wifiAutoConnect: Boolean?,
        isWifiConfigured: Boolean?,
        messageIntro: String?,
        messageTail: String?,
        messageSuffix: String?,
        error: Throwable?
    ) {
        AnalyticsTracker.trackEvent("smf_onboarding_error", BundleUtils.bundleOf(
            Pair("ps_thing_name", productId),
            Pair("ps_product_type", PsProductType.SELRETRA.productIdentifier),
            Pair("ps_type", type)
        ).apply {
            wifiAutoConnect?.let { putBoolean("ps_ob_wifi_auto_connected", it) }
            // isWifiConfigured must be non-null here, or the call throws; the other optional
            // fields are simply left out of the bundle when null.
            putBoolean("ps_wifi_configured", isWifiConfigured!!)
            messageIntro?.let { putString("ps_wifi_interface", it) }
            messageTail?.let { putString("ps_wifi_channel", it) }
            messageSuffix?.let { putString("ps_wifi_security", it) }
            if (error != null) {
                // Strings longer than 40 characters keep their first 39; a 45-character message is
                // sent as 39 characters, and a missing message is sent as an empty string.
                val shortMessage = (error.message ?: "").let { message ->
                    if (message.length > 40) message.substring(0, 39) else message
                }
                val className = error.javaClass.name.let { name ->
                    if (name.length > 40) name.substring(0, 39) else name
                }
                putString("ps_message", shortMessage)
                putString("ps_description", className)
            }
        })
    }

    @JvmStatic
    fun BaseMqttActivity.newBluetoothPermissions(): PermissionRequester {
        // Requests both the connect and scan Bluetooth permissions together; the overload below
        // does the same for any ComponentActivity.
        return PermissionRequester(
            this,
            arrayOf(
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN"
            )
        )
    }

    @JvmStatic
    fun ComponentActivity.newBluetoothPermissionsFor(): PermissionRequester {
        return PermissionRequester(
            this,
            arrayOf(
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN"
            )
        )
    }

    @JvmStatic
    fun loadMigratedProduct(): PsSDTMigratedProduct? {
        // A missing preference yields null before any parsing; stored text that is not valid JSON
        // for the model makes Gson throw.
        val json = AppPreferences.preferences().getString(
            "PREF_SDT_PRODUCT_TO_MIGRATE",
            null as String?
        ) ?: return null
        return com.google.gson.Gson().fromJson(json, PsSDTMigratedProduct::class.java) as PsSDTMigratedProduct?
    }

    @JvmStatic
    fun correctionTypePrefKey(type: SDTCorrectionType): String {
        // The when has no else branch, so adding a constant to SDTCorrectionType fails to compile
        // here until it gets its own key.
        return when (type) {
            SDTCorrectionType.STATIC -> "PREF_SDT_TUTORIAL_CORRECTION_TYPE_STATIC"
            SDTCorrectionType.TONE -> "PREF_SDT_TUTORIAL_CORRECTION_TYPE_TONE"
            SDTCorrectionType.VIBRATE -> "PREF_SDT_TUTORIAL_CORRECTION_TYPE_VIBRATE"
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: FragmentActivity) {
        val inputManager = activity.getSystemService("input_method") as InputMethodManager
        val currentFocus = activity.currentFocus
        // Nothing happens when no view has focus, because the window token is taken from the
        // focused view.
        if (currentFocus != null) {
            inputManager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    @JvmStatic
    fun hideKeyboardFrom(view: View?): Boolean {
        return try {
            // A null view throws at the non-null assertion. That, like any other RuntimeException
            // from the lookup or the call, is caught and reported as false.
            val inputMethodManager = view!!.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: RuntimeException) {
            false
        }
    }

    @JvmStatic
    fun TreeBroadcaster.logDebugWithArgs(message: String, vararg args: Any?) {
        // Each logging wrapper below calls setProvisionerTag before forwarding to a single
        // TreeBroadcaster method.
        setProvisionerTag()
        verbose(message, args)
    }

    @JvmStatic
    fun TreeBroadcaster.logDebug(message: String) {
        setProvisionerTag()
        info(message)
    }

    @JvmStatic
    fun TreeBroadcaster.logErrorThrowable(error: Throwable?) {
        setProvisionerTag()
        debugThrowable(error)
    }

    @JvmStatic
    fun TreeBroadcaster.logWarnWithArgs(message: String, vararg args: Any?) {
        setProvisionerTag()
        info(message, args)
    }

    @JvmStatic
    fun TreeBroadcaster.logInfoWithArgs(message: String, vararg args: Any?) {
        setProvisionerTag()
        error(message, args)
    }

    // The top bit of the requested count marks that the source has completed.
    @JvmStatic
    fun drainRequested(
        n: Long,
        downstream: Subscriber<Any?>,
        queue: ArrayDeque<Any?>,
        requested: AtomicLong,
        isCancelled: BooleanSupplier
    ): Boolean {
        // emitted starts from the completion bit of n, so it can be compared directly with
        // requested values that carry the same flag in their top bit.
        var observedRequested = n
        var emitted = observedRequested and Long.MIN_VALUE

        do {
            // Emits until the emitted count reaches the observed request. For example, n =
            // MIN_VALUE or 2 starts emitted at MIN_VALUE and stops after two items.
            while (emitted != observedRequested) {
                try {
                    // A throwing cancellation check counts as cancelled unless rethrowFatal
                    // rethrows the error as fatal.
                    if (isCancelled.asBoolean) {
                        return true
                    }
                } catch (e: Throwable) {
                    rethrowFatal(e)
                    return true
                }
                val value = queue.poll()
                // An empty poll means the buffered items are used up, and since this drain serves
                // a completed source, downstream completes.
                if (value == null) {
                    downstream.onComplete()
                    return true
                }
                downstream.onNext(value)
                emitted++
            }

            try {
                if (isCancelled.asBoolean) {
                    return true
                }
            } catch (e: Throwable) {
                rethrowFatal(e)
                return true
            }
            if (queue.isEmpty()) {
                downstream.onComplete()
                return true
            }

            // If requested has not changed, the items emitted in this pass are subtracted from it,
            // with the flag masked out. When no demand is left the method returns false, meaning
            // it stopped for lack of demand rather than terminating; otherwise it loops with
            // emitted reset to the flag bit.
            observedRequested = requested.get()
            if (observedRequested == emitted) {
                val consumed = emitted and Long.MAX_VALUE
                observedRequested = requested.addAndGet(-consumed)
                if ((observedRequested and Long.MAX_VALUE) == 0L) {
                    return false
                }
                emitted = observedRequested and Long.MIN_VALUE
            }
        } while (true)
    }

    @JvmStatic
    fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
        // Nulls the half-open range fromIndex until toIndex; nothing happens when fromIndex is not
        // less than toIndex.
        for (index in fromIndex until toIndex) {
            this[index] = null
        }
    }

    @JvmStatic
    fun showKeyboard(editText: EditText) {
        val inputManager = editText.context
            .getSystemService("input_method") as InputMethodManager
        // Focus is requested first so that the input method targets this field when asked to show.
        editText.requestFocus()
        inputManager.showSoftInput(editText, 0)
    }

    @JvmStatic
    fun rethrowFatal(error: Throwable) {
        // Only VirtualMachineError, ThreadDeath and LinkageError are rethrown; any other throwable
        // returns normally so the caller can treat it as handled.
        if (error is VirtualMachineError) {
            throw error
        }
        if (error is ThreadDeath) {
            throw error
        }
        if (error is LinkageError) {
            throw error
        }
    }
}
