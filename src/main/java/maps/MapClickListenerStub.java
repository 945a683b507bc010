/*
 * Map-click listener stub on LatLngCallbackStub holding the given OnboardingStepAdapter;
 * MapDelegate registers it under code 28.
 */
package maps;

import app.maps.ipc.LatLngCallbackStub;

public final class MapClickListenerStub extends LatLngCallbackStub {
    public final OnboardingStepAdapter listener;

    public MapClickListenerStub(OnboardingStepAdapter onboardingStepAdapter) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 3);
        this.listener = onboardingStepAdapter;
    }
}
