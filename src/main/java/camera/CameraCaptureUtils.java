/*
 * Static pass-through helpers for camera2: one builds an output configuration for a size and class
 * through NotificationHelper, the other forwards a capture-queue-empty notice to a session state
 * callback.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import app.factory.NotificationHelper;

public abstract class CameraCaptureUtils {
    public static <T> OutputConfiguration createOutputConfiguration(Size size, Class<T> cls) {
        return NotificationHelper.createOutputConfiguration(size, cls);
    }

    public static void notifyCaptureQueueEmpty(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession cameraCaptureSession) {
        stateCallback.onCaptureQueueEmpty(cameraCaptureSession);
    }
}
