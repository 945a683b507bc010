@file:Suppress("UNCHECKED_CAST")

package app.util3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import app.base2.BaseFragment
import app.base2.BaseMqttActivity
import app.dialog.MarginValues
import app.functional.Supplier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable
import java.util.Date
import java.util.TimeZone
import net.rensatix.platform.data.models.PsProductType

/**
 * Kotlin forms (extensions and top-level functions) of the helpers in AppUtilsKt and TimeUtilsKt
 */

fun <T : Parcelable> Bundle.getParcelableFromBundle(key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? = getParcelableFromBundle(key, clazz)

fun <T : Parcelable> Intent.getParcelableFromIntent(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)

fun <T : Serializable> Bundle.getSerializableFromBundle(key: String, clazz: Class<T>): T? =
    BundleCompat.getSerializable(this, key, clazz)

fun <T : Serializable> Intent.getSerializableFromIntent(key: String, clazz: Class<T>): T? =
    IntentCompat.getSerializableExtra(this, key, clazz)

fun <T : Any> Single<T>.ioToMainSingle(): Single<T> = AppUtilsKt.ioToMainSingle(this) as Single<T>

fun <T : Any> Observable<T>.ioToMainObservable(): Observable<T> = AppUtilsKt.ioToMainObservable(this) as Observable<T>

fun Completable.ioToMainCompletable(): Completable = AppUtilsKt.ioToMainCompletable(this)

fun <T : Any> Single<T>.retryWithDelay(retryCount: Int, milliSeconds: Long): Single<T> =
    AppUtilsKt.retryWithDelay(this, retryCount, milliSeconds) as Single<T>

/**
 * Adds the subscription to each composite, so disposing any of them disposes it
 */
fun Disposable.addToComposites(vararg composites: CompositeDisposable) {
    for (composite in composites) {
        composite.add(this)
    }
}

fun Context.isBluetoothEnabled(): Boolean = AppUtilsKt.isBluetoothEnabled(this)

fun Context.isFineLocationGranted(): Boolean = AppUtilsKt.isFineLocationGranted(this)

/**
 * Runs [onEnabled] when location services are on, else [onDisabled]
 */
fun BaseMqttActivity.runIfLocationEnabled(onEnabled: () -> Unit, onDisabled: () -> Unit) {
    AppUtilsKt.runIfLocationEnabled(this, Supplier { onDisabled() }, Supplier { onEnabled() })
}

fun formatCurrentDate(context: Context, displayTimeZone: TimeZone): String =
    TimeUtilsKt.formatCurrentDate(context, displayTimeZone)

fun Date.formatDateInDefaultZone(dateFormat: String): String = TimeUtilsKt.formatDateInDefaultZone(this, dateFormat)

fun Date.formatTimeOfDay(
    timeZone: TimeZone = TimeZone.getDefault(),
    format12H: String = "h:mm a",
    format24H: String = "HH:mm"
): String = TimeUtilsKt.formatTimeOfDay(this, timeZone, format12H, format24H, 0)

fun String.parseDate(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): Date? =
    TimeUtilsKt.parseDate(this, dateFormat, timeZone)

fun String.parseDateOrNow(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): Date =
    TimeUtilsKt.parseDateOrNow(this, dateFormat, timeZone)

fun BaseFragment.openHelpCenterFromFragment(productType: PsProductType, first: String?, second: String?, third: String?) =
    TimeUtilsKt.openHelpCenterFromFragment(this, productType, first, second, third)

fun defaultImageSizes(): MarginValues = TimeUtilsKt.defaultImageSizes()
