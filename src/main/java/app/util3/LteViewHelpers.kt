package app.util3

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import extensions.fadeOutGone
import extensions.subscribeThrottledClicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Runs [action] on a click, at most once per 500 ms window. */
fun View.throttledClick(action: () -> Any?): Disposable = subscribeThrottledClicks(action)

fun View.onClick(action: () -> Any?): Disposable = subscribeThrottledClicks(action)

fun View.throttleClicks(action: () -> Any?): Disposable = subscribeThrottledClicks(action)

fun View.setThrottledClickListener(action: () -> Any?): Disposable = subscribeThrottledClicks(action)

fun View.setOnDebouncedClickListener(action: () -> Any?): Disposable = subscribeThrottledClicks(action)

/** Subscribes on the io scheduler and observes on the main thread. */
fun <T : Any> Observable<T>.applyObservableSchedulers(): Observable<T> = AppUtilsKt.ioToMainObservable(this) as Observable<T>

@JvmName("applyObservableSchedulersTo")
fun <T : Any> applyObservableSchedulers(observable: Observable<T>): Observable<T> = observable.applyObservableSchedulers()

fun <T : Any> Single<T>.applySingleSchedulers(): Single<T> = AppUtilsKt.ioToMainSingle(this) as Single<T>

@JvmName("applySingleSchedulersTo")
fun <T : Any> applySingleSchedulers(single: Single<T>): Single<T> = single.applySingleSchedulers()

/** The first item of the stream as a Single; a stream that ends empty fails. */
fun <T : Any> Observable<T>.firstToSingle(): Single<T> = firstOrError()

/** Observes [liveData] for as long as [owner] lives; see observeLiveData. */
fun observe(owner: LifecycleOwner, liveData: LiveData<*>, flag: Boolean, action: (Any?) -> Unit) =
    observeLiveData(owner, liveData, flag, action)

@JvmName("observeOn")
fun LifecycleOwner.observe(liveData: LiveData<*>, flag: Boolean, action: (Any?) -> Unit) =
    observeLiveData(this, liveData, flag, action)

/** The same, for the Rx consumers the screens hand over. */
@Suppress("UNCHECKED_CAST")
@JvmName("observeWithConsumer")
fun LifecycleOwner.observe(liveData: LiveData<*>, flag: Boolean, consumer: Consumer<*>) =
    observeLiveData(this, liveData, flag) { (consumer as Consumer<Any?>).accept(it) }

private fun Fragment.isGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

/** Whether the app may scan for and connect to Bluetooth devices; before Android 12 no runtime permission is needed. */
fun Fragment.hasFragmentBlePermissions(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        (isGranted(Manifest.permission.BLUETOOTH_SCAN) && isGranted(Manifest.permission.BLUETOOTH_CONNECT))

/** Whether the app may connect to Bluetooth devices; before Android 12 no runtime permission is needed. */
fun Fragment.isFragmentBluetoothPermissionGranted(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S || isGranted(Manifest.permission.BLUETOOTH_CONNECT)

/** Whether this view is shown. */
fun View.isVisibleView(): Boolean = visibility == View.VISIBLE

/** This HTML string parsed in legacy mode. */
fun String.htmlToSpanned(): android.text.Spanned = htmlToSpanned(this)

/** Whether the fine-location permission is granted. */
fun android.content.Context.hasLocationPermission(): Boolean = common.hasLocationPermission(this)

/** Whether the phone's location service is on. */
fun Fragment.isLocationServiceOn(): Boolean = isFragmentLocationEnabled()

/** Whether the user has set a large font scale. */
fun android.content.Context.isLargeFontScale(): Boolean = isLargeFontScale(this)

/** Whether the Bluetooth adapter is on. */
fun android.content.Context.isBluetoothEnabled2(): Boolean = AppUtilsKt.isBluetoothEnabled(this)

/** Fades this view out and removes it from the layout. */
fun View.fadeVisibleGone() = fadeOutGone()

/** Whether the phone's location service is on. */
fun Fragment.isLocationEnabled(): Boolean = requireContext().isLocationEnabled()
