/*
 * Keeps the arguments of a capture-sequence-completed event so the held callback can be invoked
 * later on whatever thread runs this. run passes the session, sequence id and frame number on
 * unchanged.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSequenceCompletedRunnable implements Runnable {
    public final CaptureCallbackHolder holder;
    public final CameraCaptureSession session;
    public final int sequenceId;
    public final long frameNumber;

    public CaptureSequenceCompletedRunnable(CaptureCallbackHolder captureCallbackHolder, CameraCaptureSession cameraCaptureSession, int i, long j) {
        this.holder = captureCallbackHolder;
        this.session = cameraCaptureSession;
        this.sequenceId = i;
        this.frameNumber = j;
    }

    @Override
    public final void run() {
        this.holder.callback.onCaptureSequenceCompleted(this.session, this.sequenceId, this.frameNumber);
    }
}
