package app.reactive;

import org.reactivestreams.Subscriber;

/** A Reactive Streams subscriber as the serializing helpers of app.util3 name it. */
public interface StreamSubscriber<T> extends Subscriber<T> {
}
