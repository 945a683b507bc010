/*
 * Camera-idle listener stub: passes the interface descriptor and 3 to SimpleActionStub and keeps
 * the given OnboardingCallbacks in listener.
 */
package maps;

import app.maps.ipc.SimpleActionStub;

public final class CameraIdleListenerStub extends SimpleActionStub {
    public final OnboardingCallbacks listener;

    public CameraIdleListenerStub(OnboardingCallbacks onboardingCallbacks) {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 3);
        this.listener = onboardingCallbacks;
    }
}
