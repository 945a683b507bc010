/*
 * Groups standalone helpers for reactive, coroutine and Android code. The AtomicLong functions
 * keep a requested count: addRequested and addRequestedCancel raise it with saturating addition
 * and produced lowers it. In all three, Long.MAX_VALUE stays fixed as an unbounded amount.
 * resolveBoolean and resolveOrThrow both read the current theme through resolveAttribute. The rest
 * stand alone: saturating arithmetic, radix and character checks, an easing curve, start and bind
 * calls for PsBleLteService, and coroutine context merging and frame lookup.
 */
@file:JvmName("MiscUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util3

import android.content.Intent
import android.content.Context
import android.content.ServiceConnection
import android.graphics.PointF
import android.util.TypedValue
import kotlin.coroutines.jvm.internal.CoroutineStackFrame as StackFrame
import kotlin.coroutines.CoroutineContext as ContextChain
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext
import kotlin.coroutines.Continuation as Resumable
import app.coroutines.folding.CopyFold
import app.coroutines2.CombinerLambda
import kotlinx.coroutines.DispatchedCoroutine as DispatchedFrame
import kotlinx.coroutines.UndispatchedCoroutine as StackFrameContinuation
import kotlinx.coroutines.UndispatchedMarker as TracingKey
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicLong
import net.rensatix.platform.bleProvisioner.lib.PsBleLteService

// Adds n to the requested amount, capped at Long.MAX_VALUE; returns the previous value
fun addRequested(requested: AtomicLong, n: Long): Long {
    // Compare-and-set loop: if another thread changes the value between get and compareAndSet, the
    // loop rereads and retries. Example: current 5, n 3 stores 8 and returns 5.
    var current: Long
    do {
        current = requested.get()
        // Long.MAX_VALUE counts as unbounded, so it is never raised or changed.
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
    } while (!requested.compareAndSet(current, addCapped(current, n)))
    return current
}

// Like addRequested, but also leaves a Long.MIN_VALUE (cancelled) amount untouched
fun addRequestedCancel(requested: AtomicLong, n: Long): Long {
    // Both checks run on every retry, so a value cancelled by another thread mid-loop is seen on
    // the next pass and left as it is.
    var current: Long
    do {
        current = requested.get()
        if (current == Long.MIN_VALUE) {
            return Long.MIN_VALUE
        }
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
    } while (!requested.compareAndSet(current, addCapped(current, n)))
    return current
}

/**
 * With non-negative inputs, overflow shows up as a negative sum. For example, Long.MAX_VALUE + 1
 * wraps negative and becomes Long.MAX_VALUE.
 */
fun addCapped(a: Long, b: Long): Long {
    val sum = a + b
    return if (sum < 0L) Long.MAX_VALUE else sum
}

fun Context.bindBleLteService(serviceConnection: ServiceConnection) {
    // BIND_AUTO_CREATE creates the service if it is not running; the intent names the class
    // explicitly against the application context.
    bindService(Intent(applicationContext, PsBleLteService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
}

fun checkRadix(radix: Int) {
    // Accepts 2 through 36 inclusive; 1 and 37 both throw.
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix $radix was not in valid range " + IntRange(2, 36))
    }
}

// Cubic ease-in-out starting at 0
fun cubicEaseInOut(time: Float, change: Float, duration: Float): Float {
    // progress runs from 0 to 2 over the duration. The first half follows half·p³ and the second
    // half follows ((p−2)³+2)·half. Example with duration 2 and change 10: time 0.5 gives 0.625,
    // time 1 gives 5 and time 2 gives 10.
    val progress = time / (duration / 2.0f)
    val half = change / 2.0f
    val result: Float
    if (progress < 1.0f) {
        result = half * progress * progress * progress + 0.0f
    } else {
        val shifted = progress - 2.0f
        result = (shifted * shifted * shifted + 2.0f) * half + 0.0f
    }
    return result
}

fun charEquals(char: Char, other: Char, ignoreCase: Boolean): Boolean {
    if (char == other) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // Some characters upper-case to different forms but share a lower-case form, so the lower-case
    // forms of the upper-cased pair are compared as a second check.
    val upper = Character.toUpperCase(char)
    val otherUpper = Character.toUpperCase(other)
    return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
}

fun mergeContexts(context: ContextChain, appended: ContextChain, isNew: Boolean): ContextChain {
    // Each side is folded with CombinerLambda.anyMatch into a Boolean; when both are false the
    // contexts are simply joined with plus.
    val hasLeft = context.fold(false, CombinerLambda.anyMatch) as Boolean
    val hasRight = appended.fold(false, CombinerLambda.anyMatch) as Boolean
    if (!hasLeft && !hasRight) {
        return context.plus(appended)
    }
    // leftover is a Ref handed to CopyFold, so the value read after the fold is whatever the Ref
    // holds then, not necessarily appended.
    val leftover = Ref.ObjectRef<ContextChain>()
    leftover.element = appended
    val folded = context.fold(EmptyContext, CopyFold(2, leftover, isNew)) as ContextChain
    if (hasRight) {
        // Only when the appended side matched is leftover folded once more with
        // CombinerLambda.leftover before it is added after the folded left side.
        leftover.element = leftover.element.fold(EmptyContext, CombinerLambda.leftover) as ContextChain
    }
    return folded.plus(leftover.element)
}

fun pointsEqual(first: PointF, second: PointF): Boolean {
    // Each axis may differ by up to 1e-5 inclusive, so a≈b and b≈c do not imply a≈c.
    return Math.abs(first.x - second.x) <= 1e-05f && Math.abs(first.y - second.y) <= 1e-05f
}

fun isWhitespaceOrSpace(char: Char): Boolean {
    // isWhitespace leaves out non-breaking spaces such as U+00A0, which isSpaceChar includes, so
    // passing either test counts.
    return Character.isWhitespace(char) || Character.isSpaceChar(char)
}

// Multiplies a and b, capped at Long.MAX_VALUE on overflow
fun multiplyCapped(a: Long, b: Long): Long {
    val product = a * b
    // If neither a nor b has a bit set at position 31 or above, both are below 2^31, the product
    // stays below 2^62 and the division check is skipped. Negative inputs always take the division
    // path. Example: a = b = 2^32 wraps to 0, and 0 / a differs from b, giving Long.MAX_VALUE.
    if ((a or b) ushr 31 != 0L && product / a != b) {
        return Long.MAX_VALUE
    }
    return product
}

// Subtracts n from the requested amount; returns the new value
fun produced(requested: AtomicLong, n: Long): Long {
    var current: Long
    var update: Long
    do {
        current = requested.get()
        // An unbounded amount is never decreased.
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        update = current - n
        // Producing more than requested is reported to RxJavaPlugins.onError and the count is
        // clamped to 0. Example: current 3 and n 5 give update −2, so 0 is stored and returned.
        if (update < 0L) {
            RxJavaPlugins.onError(IllegalStateException("More produced than requested: $update"))
            update = 0L
        }
    } while (!requested.compareAndSet(current, update))
    return update
}

fun resolveAttribute(context: Context, attr: Int): TypedValue? {
    val value = TypedValue()
    // resolveRefs set to true follows references to the final value; null means the current theme
    // does not define attr.
    if (context.theme.resolveAttribute(attr, value, true)) {
        return value
    }
    return null
}

fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
    val value = resolveAttribute(context, attr)
    // A resolved value of another type, such as a reference or integer, also falls back to
    // defaultValue; any non-zero data counts as true.
    if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
        return value.data != 0
    }
    return defaultValue
}

fun resolveOrThrow(context: Context, attr: Int, componentName: String): TypedValue {
    val value = resolveAttribute(context, attr)
    if (value == null) {
        // The message names the component and the attribute's resource name, so a theme lacking
        // the attribute can be traced.
        val message = String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            componentName, context.resources.getResourceName(attr)
        )
        throw IllegalArgumentException(message)
    }
    return value
}

fun Context.startBleLteService() {
    // Starts the service by explicit class against the application context, with no connection,
    // unlike bindBleLteService.
    startService(Intent(applicationContext, PsBleLteService::class.java))
}

// Walks the caller frames up to the first dispatched frame and stores the context on a matching continuation
fun updateFrameContext(completion: Resumable<*>, context: ContextChain, oldValue: Any?): StackFrameContinuation<*>? {
    var result: StackFrameContinuation<*>? = null
    // Only continuations that expose caller frames can be walked; any other completion returns
    // null at once.
    if (completion !is StackFrame) {
        return null
    }
    // Without a TracingKey element in context, no walk happens and null is returned.
    if (context.get(TracingKey) != null) {
        var frame: StackFrame = completion
        // The starting frame is only tested against DispatchedFrame. The StackFrameContinuation
        // test applies to caller frames, and the walk also stops where callerFrame is null.
        while (frame !is DispatchedFrame<*>) {
            frame = frame.callerFrame ?: break
            if (frame is StackFrameContinuation<*>) {
                result = frame
                break
            }
        }
        // saveThreadContext is called only on the frame found, with the context and oldValue
        // passed in.
        result?.saveThreadContext(context, oldValue)
        return result
    }
    return result
}
