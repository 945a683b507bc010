/*
 * Subscribes to a view model's state stream from inside a three-argument callback and registers
 * the subscription with that model. Once invoked, it observes the model's state on the scheduler
 * from SchedulerHolder and subscribes on SharedStreams.defaultMode. Items and errors then go to
 * consumers built from the callback's own emitter and disposable.
 */
package app.lambdas

import app.ble.BleResultForwarder
import app.util3.awaitCompletion
import io.reactivex.rxjava3.disposables.Disposable as DisposableHandle
import app.dispatch2.DispatchConsumer
import io.reactivex.rxjava3.disposables.Disposable as DisposableHolder
import app.rx.SharedStreams
import app.scheduler.handler.SchedulerHolder
import app.lambdas.SubscribeEmitter as ObservableEmitter
import net.rensatix.platform.viewmodels.PsBaseViewModel
import kotlin.jvm.internal.Lambda

class SubscribeLambda(
    val emitter: ObservableEmitter,
    val model: PsBaseViewModel
) : Lambda<Unit>(3), Function3<String, ObservableEmitter, DisposableHandle, Unit> {
    /**
     * The constructor emitter is cast to a Disposable for the check below, so it must implement
     * that interface; the String argument is not used.
     */
    override fun invoke(anonymousParameter0: String, emitterPublish: ObservableEmitter, disposable: DisposableHandle) {
        // Nothing is subscribed once the outer emitter has been disposed
        if (!(emitter as DisposableHolder).isDisposed) {
            val model = model
            val c1 =
                model.createStateObservable()
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeOn(SharedStreams.defaultMode)
                    .subscribe(DispatchConsumer(9, disposable, emitterPublish), BleResultForwarder(emitterPublish, 16))
            awaitCompletion(c1, model.disposables)
        }
    }
}
