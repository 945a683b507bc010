/*
 * Camera manager for API 30 and up that adds the sets of camera ids that can be open at the same
 * time. Platform access errors come back as CameraCompatException, keeping their reason code.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Set;

public final class Api30CameraManager extends Api29CameraManager {
    public Api30CameraManager(Context context, HandlerExecutor handlerCompat) {
        super(context, handlerCompat);
    }

    @Override
    public final Set getConcurrentCameraIds() throws CameraCompatException {
        try {
            return ((CameraManager) this.cameraManager).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw CameraCompatException.fromCameraAccessException(e);
        }
    }
}
