/*
 * Counts how often a failing source is subscribed when retryWhen uses
 * RetryTransformer.retryAttempts. A helper counts the subscriptions until the IOException reaches
 * the subscriber, and each test compares that count with the first constructor argument.
 */
package app.retry;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Connecting retries through RetryTransformer: maxAttempts counts the first try, then the error passes on. */
public class RetryTransformerTest {

    private static int subscriptionsUntilFailure(RetryTransformer retry) {
        AtomicInteger subscriptions = new AtomicInteger();
        // The supplier runs once per subscription, so the counter counts the first try and every
        // resubscription that retryWhen makes. awaitDone waits at most five seconds, so if the
        // retries never stop, assertError fails instead of the test hanging.
        Observable.defer(() -> {
                    subscriptions.incrementAndGet();
                    return Observable.error(new IOException("no answer"));
                })
                .retryWhen(retry::retryAttempts)
                .test()
                .awaitDone(5, TimeUnit.SECONDS)
                .assertError(IOException.class);
        return subscriptions.get();
    }

    @Test
    public void triesMaxAttemptsTimesThenFails() {
        assertEquals(3, subscriptionsUntilFailure(new RetryTransformer(3, 1L, 0)));
    }

    @Test
    public void oneAttemptFailsAtOnce() {
        assertEquals(1, subscriptionsUntilFailure(new RetryTransformer(1, 1L, 1)));
    }
}
