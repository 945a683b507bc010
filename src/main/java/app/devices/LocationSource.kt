/*
 * Wraps the fused location client for RxJava. The Observable form streams location updates on the
 * main looper until it is disposed, and the Single form reads the last known location once.
 */
package app.devices

import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.TaskExecutors
import net.rensatix.platform.data.models.PsUserLocation
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import kotlin.jvm.internal.Ref

class LocationSource(
    private val owner: DistanceCalculator
) : ObservableOnSubscribe<Any>,
    SingleOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val calculator = owner
        val callbackRef = Ref.ObjectRef<PsUserLocation?>()
        val i = 1000L
        // Updates come every 1000 ms, no faster than every 1000 ms, and may be batched for up to
        // 2000 ms.
        val request = LocationRequest.Builder(100, i).apply {

            setIntervalMillis(i)

            setMinUpdateIntervalMillis(i)

            setMaxUpdateDelayMillis(2 * i)
        }.build()
        val callback = LocationUpdateListener(callbackRef, emitter, calculator)
        val mainLooper = Looper.getMainLooper()
        calculator.locationClient.requestLocationUpdates(request, callback, mainLooper)
        // Disposing or terminating the emitter runs LocationUpdatesCanceller, which receives the
        // same callback that was registered.
        emitter.setCancellable(LocationUpdatesCanceller(calculator, callback))
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val calculator = owner
        val task = calculator.locationClient.lastLocation
        val callback = PlaceResultCallback(
            emitter,
            2,
        )
        // The success callback runs on the main thread, and any failure is passed to the emitter
        // as an error.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { callback.invoke(it) }
        task.addOnFailureListener { emitter.onError(it) }
    }
}
