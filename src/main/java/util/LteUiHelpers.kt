package util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.util3.AppUtilsKt
import extensions.subscribeThrottledClicks
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/** Runs [action] on a click, at most once per 500 ms window. */
fun View.setOnClickAction(action: () -> Any?): Disposable = subscribeThrottledClicks(action)

/** Subscribes on the io scheduler and observes on the main thread. */
fun <T : Any> Single<T>.applySchedulers(): Single<T> = AppUtilsKt.applySchedulers(this) as Single<T>

fun <T : Any> Observable<T>.applySchedulers(): Observable<T> = AppUtilsKt.applySchedulers(this) as Observable<T>

fun Completable.applySchedulers(): Completable = AppUtilsKt.applySchedulers(this)

@JvmName("applySchedulersTo")
fun <T : Any> applySchedulers(single: Single<T>): Single<T> = single.applySchedulers()

/** The first item of the stream as a Single; a stream that ends empty fails. */
fun <T : Any> Observable<T>.toFirstSingle(): Single<T> = firstOrError()

/** Whether the app may scan for Bluetooth devices; before Android 12 no runtime permission is needed. */
fun hasScanPermission(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED

/** Whether the app may connect to Bluetooth devices; before Android 12 no runtime permission is needed. */
fun hasConnectPermission(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
