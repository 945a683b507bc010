/*
 * Stops location updates when an RxJava emitter is cancelled, by removing the given listener from
 * the location client held by the DistanceCalculator.
 */
package app.devices;

import io.reactivex.rxjava3.functions.Cancellable;

import kotlin.jvm.internal.Intrinsics;

public final class CancelCallbackListener implements Cancellable {

    public final DistanceCalculator owner;

    public final LocationUpdateListener callback;

    public CancelCallbackListener(DistanceCalculator distanceCalculator, LocationUpdateListener locationUpdateListener) {
        this.owner = distanceCalculator;
        this.callback = locationUpdateListener;
    }

    @Override
    public final void cancel() {
        DistanceCalculator distanceCalculator = this.owner;
        Intrinsics.checkNotNullParameter(distanceCalculator, "this$0");
        LocationUpdateListener callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Runs when the subscriber disposes, so the updates delivered to this listener end
        // together with the subscription.
        distanceCalculator.locationClient.removeLocationUpdates(callback);
    }
}
