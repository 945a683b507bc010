package app.rx;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;

import org.reactivestreams.Subscriber;

/**
 * The error slot of a serialized emitter: collects the errors raised while another thread emits,
 * and terminates the consumer with them (or with onComplete when there are none) on drain. Hands
 * on to RxJava's AtomicThrowable.
 */
public final class QueueDrain {
    public final AtomicThrowable errors = new AtomicThrowable();

    /** False when the slot is already terminated; the error then goes to the global handler. */
    public boolean addError(Throwable error) {
        return this.errors.tryAddThrowableOrReport(error);
    }

    public void drainSubscriber(Subscriber subscriber) {
        this.errors.tryTerminateConsumer(subscriber);
    }

    public void drainObserver(Observer observer) {
        this.errors.tryTerminateConsumer(observer);
    }
}
