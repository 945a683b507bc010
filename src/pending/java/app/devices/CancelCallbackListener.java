package app.devices;

import functions.Cancellable;

import app.ui.widget.Intrinsics;

import api.ApiClient;
import location.LocationApiClient;
import location.SuccessCallback;
import location.FailureCallback;
import listeners.RegistrationKeys;
import callbacks.ListenerType;

/**
 * On cancel, unregisters the location listener from the owner's location client.
 */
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
        ApiClient client = (LocationApiClient) distanceCalculator.locationHelper;
        // The listener is identified by a key built from the callback and the ListenerType name.
        // The outcome goes only to the fixed callbacks.
        client.unregisterListener(RegistrationKeys.createKey(callback, ListenerType.class.getSimpleName()), 2418).addCallbacks(SuccessCallback.INSTANCE, FailureCallback.INSTANCE);
    }
}
