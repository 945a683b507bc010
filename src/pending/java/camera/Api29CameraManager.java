/*
 * Camera manager for API 29 and up without the Do Not Disturb check. Both overrides call the
 * platform CameraManager directly, convert only CameraAccessException to CameraCompatException and
 * let every runtime exception through. Both are final, so the API 30 subclass inherits them
 * unchanged.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import executor.CameraExecutor;

public class Api29CameraManager extends Api28CameraManager {
    public Api29CameraManager(Context context, HandlerExecutor handlerCompat) {
        super(context, handlerCompat);
    }

    @Override
    public final CameraCharacteristics getCameraCharacteristics(String str) throws CameraCompatException {
        try {
            // Calls the platform directly rather than super, which would run the API 28
            // stack-trace test.
            return ((CameraManager) this.cameraManager).getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw CameraCompatException.fromCameraAccessException(e);
        }
    }

    @Override
    public final void openCamera(String str, CameraExecutor executor, CameraDevice.StateCallback stateCallback) throws CameraCompatException {
        try {
            ((CameraManager) this.cameraManager).openCamera(str, executor, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraCompatException(e);
        }
    }
}
