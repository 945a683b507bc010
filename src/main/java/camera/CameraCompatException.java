/*
 * Checked exception carrying a camera error reason code. It can be built from a platform
 * CameraAccessException, from an AssertionError raised while creating characteristics (reason
 * 10002), or from the Do Not Disturb RuntimeException (reason 10001).
 */
package camera;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraCompatException extends Exception {
    /**
     * Unmodifiable set of the codes 1 through 5, used by the constructors as a membership test on
     * their own reason code.
     */
    public static final Set serviceErrorCodes;
    public final int reason;

    static {
        serviceErrorCodes = Collections.unmodifiableSet(new HashSet(Arrays.asList(4, 5, 1, 2, 3)));
        Collections.unmodifiableSet(new HashSet(Arrays.asList(10001, 10002)));
    }

    public CameraCompatException(AssertionError assertionError, String str) {
        // The message reads "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002): " followed by str, and
        // the AssertionError becomes the cause.
        super(String.format("%s (%d): %s", "CAMERA_CHARACTERISTICS_CREATION_ERROR", 10002, str), assertionError);
        this.reason = 10002;
        if (serviceErrorCodes.contains(10002)) {
            new CameraAccessException(10002, str, assertionError);
        }
    }

    public CameraCompatException(RuntimeException runtimeException) {
        super("Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\" mode. The camera will not be accessible until \"Do Not Disturb\" mode is disabled.", runtimeException);
        this.reason = 10001;
        if (serviceErrorCodes.contains(10001)) {
            new CameraAccessException(10001, null, runtimeException);
        }
    }

    public CameraCompatException(CameraAccessException cameraAccessException) {
        // Copies the message and cause of the given exception, not the exception itself, so it
        // does not appear in the cause chain; only its reason code is kept.
        super(cameraAccessException.getMessage(), cameraAccessException.getCause());
        this.reason = cameraAccessException.getReason();
    }

    public static CameraCompatException fromCameraAccessException(CameraAccessException cameraAccessException) {
        return new CameraCompatException(cameraAccessException);
    }
}
