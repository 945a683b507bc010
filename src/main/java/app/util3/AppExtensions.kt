/*
 * Wraps static helpers of AppUtilsKt, TimeUtilsKt, PetRequestBuilders, ListMappingKt and
 * HelpCenterIntents as Kotlin extensions and top-level functions, mostly by passing the receiver
 * on as the first argument. Several of those helpers return a wider type, and the result is cast
 * back to the receiver's type; that is why unchecked-cast warnings are turned off for the whole
 * file. Default parameters (time zone, time formats, animate flags) fill in what the static forms
 * need spelled out. No function keeps state; each call goes straight through to its target.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util3

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import extensions.fadeIn
import extensions.fadeOutWithOptions
import extensions.subscribeThrottledClicks
import android.net.wifi.WifiManager
import androidx.fragment.app.Fragment
import app.help.HelpCenterIntents
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.base2.BaseFragment
import app.base2.BaseMqttActivity
import app.dialog.MarginValues
import app.functional.Supplier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date
import java.util.TimeZone
import net.rensatix.platform.data.models.PsProductType

/**
 * Kotlin forms (extensions and top-level functions) of the helpers in AppUtilsKt and TimeUtilsKt
 */

fun <T : Any> Single<T>.ioToMainSingle(): Single<T> = AppUtilsKt.ioToMainSingle(this) as Single<T>

/**
 * Same pattern as ioToMainSingle: the static helper's result is cast back to the receiver's
 * element type.
 */
fun <T : Any> Observable<T>.ioToMainObservable(): Observable<T> = AppUtilsKt.ioToMainObservable(this) as Observable<T>

/**
 * Completable has no element type, so the result of applySchedulers needs no cast.
 */
fun Completable.ioToMainCompletable(): Completable = AppUtilsKt.applySchedulers(this)

/**
 * retryCount and milliSeconds are passed on unchanged; their meaning is set by
 * AppUtilsKt.retryWithDelay.
 */
fun <T : Any> Single<T>.retryWithDelay(retryCount: Int, milliSeconds: Long): Single<T> =
    AppUtilsKt.retryWithDelay(this, retryCount, milliSeconds) as Single<T>

/**
 * Adds the subscription to each composite, so disposing any of them disposes it
 */
fun Disposable.addToComposites(vararg composites: CompositeDisposable) {
    // With no composites passed, the subscription is added nowhere and none of them will dispose
    // it.
    for (composite in composites) {
        composite.add(this)
    }
}

fun Context.isBluetoothEnabled(): Boolean = AppUtilsKt.isBluetoothEnabled(this)

fun Context.isFineLocationGranted(): Boolean = AppUtilsKt.isFineLocationGranted(this)

/**
 * Runs [enabledCallback] when location services are on, else [disabledCallback]
 */
fun BaseMqttActivity.runIfLocationEnabled(enabledCallback: () -> Unit, disabledCallback: () -> Unit) {
    // The disabled callback is passed before the enabled one, each wrapped as a Supplier; swapping
    // these two arguments would run the wrong branch.
    AppUtilsKt.runIfLocationEnabled(this, Supplier { disabledCallback() }, Supplier { enabledCallback() })
}

fun formatCurrentDate(context: Context, displayTimeZone: TimeZone): String =
    TimeUtilsKt.formatCurrentDate(context, displayTimeZone)

fun Date.formatDateInDefaultZone(dateFormat: String): String = TimeUtilsKt.formatDateInDefaultZone(this, dateFormat)

/**
 * Which of the two formats applies is left to TimeUtilsKt.formatTimeOfDay; the trailing 0 is a
 * fixed extra argument this form never exposes.
 */
fun Date.formatTimeOfDay(
    timeZone: TimeZone = TimeZone.getDefault(),
    format12H: String = "h:mm a",
    format24H: String = "HH:mm"
): String = TimeUtilsKt.formatTimeOfDay(this, timeZone, format12H, format24H, 0)

/**
 * The result may be null; parseDateOrNow below always gives a Date instead.
 */
fun String.parseDate(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): Date? =
    TimeUtilsKt.parseDate(this, dateFormat, timeZone)

fun String.parseDateOrNow(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): Date =
    TimeUtilsKt.parseDateOrNow(this, dateFormat, timeZone)

fun BaseFragment.openHelpCenterFromFragment(productType: PsProductType, first: String?, second: String?, third: String?) {
    TimeUtilsKt.openHelpCenterFromFragment(this, productType, first, second, third)
}

fun defaultImageSizes(): MarginValues = TimeUtilsKt.defaultImageSizes()

/**
 * Observes liveData for this owner's lifecycle, calling action with each value (see observeLiveData)
 */
fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, flag: Boolean, action: (T) -> Unit) {
    observeLiveData(this, liveData, flag, action)
}

/**
 * Opens the help center for the product type, as openHelpCenterFromActivity does
 */
fun Activity.openHelpCenter(productType: PsProductType, str: String? = null) {
    // Only str reaches the intent, in the slot after the first null; the other optional slots stay
    // null.
    startActivity(HelpCenterIntents.createHelpCenterIntent(this, productType, null, str, null, null))
}

/**
 * Opens the help center for the product type, as openHelpCenterFromFragment does
 */
fun Fragment.openHelpCenter(productType: PsProductType, first: String?, second: String?, third: String?) {
    // The arguments are reordered: second is passed before first, then third, then null.
    // requireContext throws if the fragment is not attached.
    startActivity(HelpCenterIntents.createHelpCenterIntent(requireContext(), productType, second, first, third, null))
}

/**
 * The SSID of the network this phone is connected to, in quotes as the platform gives it
 */
@Suppress("DEPRECATION")
fun WifiManager.getSsid(): String = connectionInfo?.ssid.orEmpty()

fun BaseFragment.isFragmentBluetoothEnabled(): Boolean = AppUtilsKt.isFragmentBluetoothEnabled(this)

fun BaseFragment.isFragmentFineLocationGranted(): Boolean = AppUtilsKt.isFragmentFineLocationGranted(this)

fun SearchView.clearSearchQuery() {
    TimeUtilsKt.clearSearchQuery(this)
}

fun setErrorBackground(edt: EditText) {
    PetRequestBuilders.setErrorBackground(edt)
}

/**
 * Same call as String.parseDateOrNow, with the string as a plain first argument instead of the
 * receiver.
 */
fun parseDateOrNowWithDefaults(str: String, dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): Date =
    TimeUtilsKt.parseDateOrNow(str, dateFormat, timeZone)

/**
 * Checks the permission by its literal name, which is the value of
 * Manifest.permission.ACCESS_FINE_LOCATION.
 */
fun hasFineLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED

fun View.fadeOutWithDefaults(animate: Boolean = true) {
    fadeOutWithOptions(animate)
}

fun View.fadeInVisible(animate: Boolean = true) {
    fadeIn(animate)
}

/**
 * Disposing the returned Disposable stops the click listening; how repeated clicks are throttled
 * is set by subscribeThrottledClicks.
 */
fun View.setOnClickAction(action: () -> Any?): Disposable = subscribeThrottledClicks(action)

/**
 * The mapped result is cast to List<Any?> without checking its element types.
 */
fun List<*>.transformList(transformer: (Any?) -> Any?): List<Any?> = ListMappingKt.transformList(this, transformer) as List<Any?>

/**
 * The spread operator hands the pairs on as bundleOf's varargs; bundleOf throws for a value type a
 * Bundle cannot hold.
 */
fun bundleOfAny(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/**
 * dp converted to whole pixels for the context's display
 */
fun dpToPx(dp: Float, context: Context): Int = app.ui.widget.Intrinsics.dpToPx(dp, context)
