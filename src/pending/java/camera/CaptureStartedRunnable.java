/*
 * Keeps the arguments of a capture-started event so the held callback can be invoked later on
 * whatever thread runs this. run passes the session, request, timestamp and frame number to
 * onCaptureStarted in the same order the constructor took them.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureStartedRunnable implements Runnable {
    public final CaptureCallbackHolder holder;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final long timestamp;
    public final long frameNumber;

    public CaptureStartedRunnable(CaptureCallbackHolder captureCallbackHolder, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long j, long j2) {
        this.holder = captureCallbackHolder;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.timestamp = j;
        this.frameNumber = j2;
    }

    @Override
    public final void run() {
        this.holder.callback.onCaptureStarted(this.session, this.request, this.timestamp, this.frameNumber);
    }
}
