@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("PlatformUtils")

package app.util3

import app.analytics.AnalyticsTracker
import android.app.AlertDialog
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import crypto.EncodedKey
import geometry.GeoPoint
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import app.base2.BaseMqttActivity
import app.mqtt.NetworkStatus
import app.base2.BaseFragment
import java.util.concurrent.ThreadFactory
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.MODE_CANCELLABLE_REUSABLE
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.unboxState

/**
 * A failed result rethrows its exception. Any other value, including null, passes through.
 */
internal fun Any?.throwOnFailure(): Unit { if (this is Result.Failure) throw exception }

/** Parses an HTML string in legacy mode. */
fun htmlToSpanned(html: String): Spanned {
  return (HtmlCompat.fromHtml(html, 0))
}

/** Inserts a colon after every two characters unless the value already is a colon-separated MAC. */
public fun formatMacAddress(macAddress: String): String {
  return when (Pattern.compile("^([0-9a-fA-F][0-9a-fA-F]:){5}([0-9a-fA-F][0-9a-fA-F])$").matcher(
        macAddress).matches()) {
    // The lookahead keeps a colon off the end, e.g. "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6". An
    // odd length leaves one trailing character: "ABC" gives "AB:C".
    false -> (macAddress.replace(".{2}(?=.)".toRegex(), "$0:"))
    else -> (macAddress)
  }

}

/** Returns true if the first dotted version is equal to or newer than the second. A part that is
    not a number makes the result false; missing parts count as 0. */
public fun isVersionAtLeast(firmwareVersionOne: String, firmwareVersionTwo: String): Boolean { if
    (firmwareVersionOne == firmwareVersionTwo) { return (true) }
  // Characters other than digits and dots are dropped first, so "v1.10-beta" compares as "1.10"
  // and beats "1.9".
  val firmwareComponentArrayOne = stripNonNumeric(firmwareVersionOne).split(".").toTypedArray()
  val
      firmwareComponentArrayTwo = stripNonNumeric(firmwareVersionTwo).split(".").toTypedArray()
  for (i in 0 until Math.max(firmwareComponentArrayOne.size, firmwareComponentArrayTwo.size))
  {
    try
    {
      val componentOne = if (i < firmwareComponentArrayOne.size) {
        Integer.parseInt(firmwareComponentArrayOne[i])
      }
      else
      {
        // A missing part counts as 0, so "1.2" and "1.2.0" compare equal.
        0
      }
      val componentTwo = if (i < firmwareComponentArrayTwo.size) {
        Integer.parseInt(firmwareComponentArrayTwo[i])
      }
      else
      {
        0
      }
      if (componentOne > componentTwo) { return (true) } else if (componentTwo > componentOne) { return (false) }
    }
    catch (e: NumberFormatException)
    {
      // An empty part, as from "1..2" or a version with no digits, fails to parse and gives false.
      return (false)
    }

  }
  // Every part was equal.
  return (true)
}

/**
 * Invokes the suspending block with [receiver] without interception. The [completion] is wrapped
 * first; returns the block's result or COROUTINE_SUSPENDED.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).startCoroutineUnintercepted(
  receiver: R,
  completion: Continuation<T>,
): Any? {
  val context = completion.context
  // RestrictedContinuationImpl accepts only an empty context, so any other context needs
  // ContinuationImpl.
  val wrappedCompletion: Continuation<Any?> = if (context === EmptyCoroutineContext) {
    object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
      override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
    }
  } else {
    object : ContinuationImpl(completion as Continuation<Any?>, context) {
      override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
    }
  }
  // A suspend lambda is a function of the receiver plus a continuation. Calling it directly runs
  // the body in this thread until it first suspends.
  return (this as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, wrappedCompletion)
}

/** Creates a single-thread executor that drops rejected tasks and is shut down with the process. */
public fun buildSingleThreadExecutorService(name: String): ExecutorService {
  val threadCount = AtomicLong(1L)
  // Threads are named after the executor and numbered from 1.
  val threadFactory = ThreadFactory { runnable -> Thread(runnable, name + threadCount.getAndIncrement()) }
  val policy = ThreadPoolExecutor.DiscardPolicy()
  // One thread with an unbounded queue runs tasks one at a time in submission order. Because the
  // queue never fills, tasks are discarded only after shutdown. The unconfigurable wrapper stops
  // callers from resizing the pool.
  val service = Executors.unconfigurableExecutorService(ThreadPoolExecutor(1, 1, 0L,
      TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(), threadFactory, policy))
  val unit = TimeUnit.SECONDS
  // Each call registers its own hook for its executor.
  Runtime.getRuntime()
      .addShutdownHook(Thread({
        // Lets queued tasks finish for up to two seconds before the process ends.
        service.shutdown()
        if (!service.awaitTermination(2L, unit)) service.shutdownNow()
      }, "Crashlytics Shutdown Hook for ".plus(name)))
  return service
}

/** Concatenates byte arrays, failing if the total length would overflow. */
@Throws(GeneralSecurityException::class)
internal fun concatBytes(vararg tables: ByteArray): ByteArray {
  var length = 0
  for (table in tables) {
    // Comparing against MAX_VALUE minus the size avoids overflowing length itself. Sizes summing
    // past 2147483647 are refused before anything is allocated.
    if (length > Integer.MAX_VALUE - table.size) {
      throw GeneralSecurityException("exceeded size limit")
    }
    length += table.size
  }
  // With no arrays the result is empty.
  val result = ByteArray(length)
  var pos = 0
  for (table in tables) {
    java.lang.System.arraycopy(table, 0, result, pos, table.size)
    pos += table.size
  }
  return result
}

/**
 * Creates a coroutine for the block with [receiver] without interception. Blocks that are not
 * compiled continuations get a wrapper that starts them on the first resume.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).createUninterceptedCoroutine(
  receiver: R,
  completion: Continuation<T>,
): Continuation<Unit> {
  // A compiled suspend lambda builds its own continuation bound to receiver and completion.
  if (this is BaseContinuationImpl) {
    return create(receiver, completion)
  }
  val block = this as Function2<R, Continuation<T>, Any?>
  val context = completion.context
  return if (context === EmptyCoroutineContext) {
    object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
      private var label = 0

      /**
       * Label 0 is the first resume and starts the block. Label 1 is the block's result returning
       * after a suspension, which is passed on. Any further resume is an error.
       */
      override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
          label = 1
          result.getOrThrow()
          block.invoke(receiver, this as Continuation<T>)
        }
        1 -> {
          label = 2
          result.getOrThrow()
        }
        else -> throw IllegalStateException()
      }
    }
  } else {
    object : ContinuationImpl(completion as Continuation<Any?>, context) {
      private var label = 0

      /**
       * This is the same state machine, with the context kept for interception.
       */
      override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
          label = 1
          result.getOrThrow()
          block.invoke(receiver, this as Continuation<T>)
        }
        1 -> {
          label = 2
          result.getOrThrow()
        }
        else -> throw IllegalStateException()
      }
    }
  } as Continuation<Unit>
}

/** Wraps an exception as a failed result value. */
@PublishedApi
internal fun toFailure(exception: Throwable) = Result.Failure(exception)

public fun logScanFoundContinueClicked() {
  AnalyticsTracker.trackEvent("gpsb_ob_scan_found_clicked_continue", bundleOf(Pair("ps_product_type",
      PsProductType.GPSBASIC.productIdentifier)))
}

public fun logWifiNotFoundCancelTapped(thingName: String, bleFirmwareVersion: String) {
  AnalyticsTracker.trackEvent("gpsb_ob_wifi_not_found_cancel_tapped", bundleOf(Pair("ps_product_type",
      PsProductType.GPSBASIC.productIdentifier), Pair("ps_thing_name", thingName),
      Pair("ps_ble_mac_address", thingName), Pair("ps_ble_fw_version", bleFirmwareVersion)))
}

/**
 * Returns the last four characters, or the whole string if it is not longer than that.
 */
internal fun lastFourChars(string: String): String {
  return when {
    // For example, "ABCDEF12" gives "EF12", while "AB" and "" come back unchanged.
    string.length > 4 -> string.substring(string.length - 4)
    else -> string
  }
}

fun formatSuffix(thingName: String): String {
  return java.lang.String.format("%1\$s%2\$s", "",
      if ("".isNotBlank() || thingName.isBlank()) {
      java.lang.String.format(Locale.getDefault(), " - %s", thingName)
    } else {
      thingName
    }
  )
}

internal fun extractModelCode(thingName: String): String {
  // For example, "ab-cd_ef" gives "cd". A name without a dash gives "".
  return thingName.split("-").getOrNull(1)?.split("_")?.firstOrNull() ?: ""
}

/**
 * Counts the symbol characters plus the characters that remain after removing everything that is
 * not a letter, number, punctuation or separator.
 */
public fun String.countVisibleChars(): Int {
  // Symbols are counted separately because the cleansing pass removes them. An emoji made of a
  // surrogate pair counts once, so "Hi 🐶" counts 4.
  val emojiRegexContainer = "[\\p{So}\\p{Sk}]".toRegex()
  val emojiCount = emojiRegexContainer.findAll(this).count()
  val textLengthCleansingRegex = Pattern.compile("[^\\p{L}\\p{N}\\p{P}\\p{Z}]")
  val textCleansingMatcher = textLengthCleansingRegex.matcher(this)
  return textCleansingMatcher.replaceAll("").length + emojiCount
}

/**
 * Returns a cancellable continuation for this one. A dispatched continuation hands back its cached
 * one when its state can be reset; otherwise a new reusable one is made.
 */
internal fun <T> Continuation<T>.getOrCreateCancellable(): CancellableContinuationImpl<T> {
  if (this !is DispatchedContinuation<T>) {
    // A continuation that is not dispatched cannot be reused, so it gets the plain cancellable
    // mode.
    return CancellableContinuationImpl(this, MODE_CANCELLABLE)
  }
  // A cached instance is reused only if resetStateReusable succeeds.
  claimReusableCancellableContinuation()?.takeIf { it.resetStateReusable() }?.let { return it }
  return CancellableContinuationImpl(this, MODE_CANCELLABLE_REUSABLE)
}

/**
 * Only ContinuationImpl carries an interceptor. Other continuations are returned as they are.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

/**
 * Registers a cancellation handler. Only the library's own implementation of
 * [CancellableContinuation] supports this.
 */
internal fun <T> CancellableContinuation<T>.resumeCancellableWith(
  handler: CancelHandler,
): Unit =
    when (this) {
      is CancellableContinuationImpl -> (invokeOnCancellationInternal(handler))
      else -> throw UnsupportedOperationException(
          "third-party implementation of CancellableContinuation is not supported")
    }

fun isNameLengthValid(name: String): Boolean {
  val NAME_MIN_LENGTH = 2
  val NAME_MAX_LENGTH = 50
  val nameLength = name.trim().countVisibleChars()
  // The trimmed visible length must be 2 to 50 inclusive. " A " counts 1 and fails.
  return NAME_MIN_LENGTH <= nameLength && nameLength < NAME_MAX_LENGTH + 1
}

public fun showGenericError(activity: BaseMqttActivity) {
  // The activity is also the lifecycle owner, so collection follows its STARTED state.
  showErrorDialog(activity, activity, activity.getString(R.string.app_name),
      activity.getString(R.string.generic_error_tryAgainLater))
}

/**
 * Shows a dialog with the given title and message each time the network is lost.
 * @param activity where the AlertDialog will be shown
 * @param lifecycleOwner owner whose STARTED state limits when the status is collected */
fun showErrorDialog(
  activity: BaseMqttActivity,
  lifecycleOwner: LifecycleOwner,
  dialogTitle: String,
  dialogMsg: String,
) {
  // A dialog is built each time the network is lost while the owner is at least STARTED.
  // Collection stops on STOPPED and restarts on the next start.
  val status = activity.mqttClient.networkState
  lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      status.collect {
        if (it == NetworkStatus.DISCONNECTED) {
          AlertDialog.Builder(activity).setTitle(dialogTitle).setMessage(dialogMsg).show()
        }
      }
    }
  }
}

/** Shows the generic error dialog for a fragment, scoped to its view lifecycle. */
public fun BaseFragment.showErrorDialogForFragment() {
  // This throws if the fragment is not attached or its activity is not a BaseMqttActivity.
  val activity = (this.requireActivity() as BaseMqttActivity)
  // viewLifecycleOwner throws outside the view's lifetime. Using it stops collection when the view
  // is destroyed.
  val lifecycleOwner = this.viewLifecycleOwner
  return (showErrorDialog(activity, lifecycleOwner, this.getString(R.string.app_name),
      this.getString(R.string.generic_error_tryAgainLater)))
}

/** True if [q] lies within the bounding box of [p] and [r]. */
public fun isOnSegment(p: GeoPoint, q: GeoPoint, r: GeoPoint): Boolean {
  // Bounds are inclusive, so q equal to p or r counts. Collinearity is not tested here.
  if (q.longitude <= Math.max(p.longitude, r.longitude) && q.longitude >= Math.min(p.longitude, r.longitude)) {
    if (q.latitude <= Math.max(p.latitude, r.latitude) && q.latitude >= Math.min(p.latitude, r.latitude)) {
      return true
    }
  }
  return false
}

/** Orientation of the ordered triple: 0 collinear, 1 for a positive cross product, else 2. */
public fun orientation(p: GeoPoint, q: GeoPoint, r: GeoPoint): Int {
  // Doubles are compared exactly. For p(0,0), q(1,0), r(1,1) the value is -1, so the result is 2.
  val value = (r.longitude - q.longitude) * (q.latitude - p.latitude) - (r.latitude - q.latitude) * (q.longitude - p.longitude)
  return if (value == 0.0) 0 else if (value > 0.0) 1 else 2
}

public fun isBitSet(value: Int, bit: Int): Boolean {
  // Infix calls group left to right, so this reads as (value shr bit) and 1. Value 5 with bit 2
  // gives true.
  return (value shr bit and 1) == 1
}

public fun EncodedKey.readInt(): Int {
  return com.google.crypto.tink.internal.w_2.y(section(1))
}

/** Removes everything except digits and dots. */
public fun stripNonNumeric(value: String): String {
  // A minus sign is removed as well, e.g. "-1.2.3b" gives "1.2.3".
  return Pattern.compile("[^0-9.]").matcher(value).replaceAll("")
}

public fun underscoresToSpaces(value: String): String {
  return value.replace("_", " ")
}

/** Rounds to the nearest int, clamping to the int range. */
public fun roundDoubleToInt(value: Double): Int {
  if (value.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  return when {
    // Clamping comes first because Math.round returns a Long, and toInt would cut its bits. 3e9
    // gives Int.MAX_VALUE. Halves round up: 2.5 gives 3, -2.5 gives -2.
    value > Int.MAX_VALUE.toDouble() -> Int.MAX_VALUE
    value < Int.MIN_VALUE.toDouble() -> Int.MIN_VALUE
    else -> Math.round(value).toInt()
  }
}

public fun roundFloatToInt(value: Float): Int {
  if (value.isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
  }
  // Math.round on a Float already saturates at the int bounds.
  return Math.round(value)
}

/**
 * Runs the block in the caller's thread and completes this coroutine with its result, unless it
 * suspends or has to wait for children.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ScopeCoroutine<T>.startUndispatchedOrReturn(
  receiver: ScopeCoroutine<T>,
  block: suspend ScopeCoroutine<T>.() -> T,
): Any? {
  val result: Any? = try {
    // A block that is not compiled goes through the wrapper. A compiled block runs directly with
    // this coroutine as its completion.
    if (block !is BaseContinuationImpl) {
      block.startCoroutineUnintercepted(receiver, this)
    } else {
      (block as Function2<ScopeCoroutine<T>, Continuation<T>, Any?>).invoke(receiver, this)
    }
  } catch (e: Throwable) {
    // A thrown exception becomes an exceptional completion rather than escaping from here.
    CompletedExceptionally(e, false)
  }
  if (result === COROUTINE_SUSPENDED) {
    return COROUTINE_SUSPENDED
  }
  val state = makeCompletingOnce(result)
  // Children are still running, so the caller sees a suspension and the result arrives when they
  // finish.
  if (state === COMPLETING_WAITING_CHILDREN) {
    return COROUTINE_SUSPENDED
  }
  if (state is CompletedExceptionally) {
    // The failure is rethrown in the caller's frame.
    throw state.cause
  }
  return state.unboxState()
}

/** Writes [length] bytes of x XOR y into [output], advancing all three buffers. */
public fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
  // Everything is checked before any byte is read, so a failing call leaves all buffer positions
  // unchanged.
  if (length < 0 || x.remaining() < length || y.remaining() < length || output.remaining() < length) {
    throw IllegalArgumentException(
        "That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
  }
  for (i in 0 until length) {
    output.put((x.get().toInt() xor y.get().toInt()).toByte())
  }
}

public fun xorRange(offsetX: Int, x: ByteArray, offsetY: Int, y: ByteArray, length: Int): ByteArray {
  // Subtracting avoids overflow in offset plus length. With x of size 10 and length 4, offsetX may
  // go up to 6.
  if (length < 0 || x.size - length < offsetX || y.size - length < offsetY) {
    throw IllegalArgumentException(
        "That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
  }
  val result = ByteArray(length)
  for (i in 0 until length) {
    result[i] = (x[i + offsetX].toInt() xor y[i + offsetY].toInt()).toByte()
  }
  return result
}

public fun xorBytes(x: ByteArray, y: ByteArray): ByteArray {
  if (x.size != y.size) {
    throw IllegalArgumentException("The lengths of x and y should match.")
  }
  // Equal sizes let the range check pass for the full length.
  return xorRange(0, x, 0, y, x.size)
}

/**
 * Whether Bluetooth scanning is allowed: always below Android 12, else when BLUETOOTH_SCAN is granted
 */
fun hasBluetoothScanPermission(context: android.content.Context): Boolean =
  android.os.Build.VERSION.SDK_INT < 31 ||
    androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == android.content.pm.PackageManager.PERMISSION_GRANTED

/**
 * Whether Bluetooth connections are allowed: always below Android 12, else when BLUETOOTH_CONNECT is granted
 */
fun hasBluetoothConnectPermission(context: android.content.Context): Boolean =
  android.os.Build.VERSION.SDK_INT < 31 ||
    androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == android.content.pm.PackageManager.PERMISSION_GRANTED

/** Float.roundToInt in the static form Java callers use (SpacingItemDecoration). */
fun roundToInt(value: Float): Int {
    if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(value)
}

/** A dialog message as shown (PsButtonsDialogView): the text may hold HTML markup, as the app's other messages do. */
fun toDisplayText(text: String): CharSequence = htmlToSpanned(text)

/** A time zone id as the time zone list shows it (MultiTypeListAdapter): "America/New_York" -> "America/New York". */
fun formatTimeZoneName(id: String): String = id.replace('_', ' ')
