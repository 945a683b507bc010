/*
 * Camera manager for API 28 and up that turns one known Do Not Disturb failure into a
 * CameraCompatException. isDoNotDisturbError matches only a plain RuntimeException on SDK 28 whose
 * top stack frame is _enableShutterSound. getCameraCharacteristics and openCamera wrap only that
 * case and rethrow any other runtime exception unchanged. Availability callbacks and openCamera go
 * straight to the platform CameraManager with an executor.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import app.work.CameraManagerBase;
import availability.CameraAvailabilityCallback;
import executor.CameraExecutor;

public class Api28CameraManager extends CameraManagerBase {
    public Api28CameraManager(Context context, HandlerExecutor handlerCompat) {
        super(context, handlerCompat);
    }

    public static boolean isDoNotDisturbError(RuntimeException runtimeException) {
        StackTraceElement[] stackTrace;
        // A subclass of RuntimeException fails the exact class test, and a null or empty stack
        // trace ends the check with false before any frame is read.
        if (Build.VERSION.SDK_INT == 28 && runtimeException.getClass().equals(RuntimeException.class) && (stackTrace = runtimeException.getStackTrace()) != null && stackTrace.length > 0) {
            StackTraceElement stackTraceElement = stackTrace[0];
            if ("_enableShutterSound".equals(stackTraceElement.getMethodName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void registerAvailabilityCallback(CameraExecutor executor, CameraAvailabilityCallback availabilityCallback) {
        ((CameraManager) this.cameraManager).registerAvailabilityCallback(executor, availabilityCallback);
    }

    @Override
    public final void unregisterAvailabilityCallback(CameraAvailabilityCallback availabilityCallback) {
        ((CameraManager) this.cameraManager).unregisterAvailabilityCallback(availabilityCallback);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String str) throws CameraCompatException {
        try {
            // The base class does the actual lookup; this override only screens what it throws.
            return super.getCameraCharacteristics(str);
        } catch (RuntimeException e) {
            if (isDoNotDisturbError(e)) {
                throw new CameraCompatException(e);
            }
            throw e;
        }
    }

    @Override
    public void openCamera(String str, CameraExecutor executor, CameraDevice.StateCallback stateCallback) throws CameraCompatException {
        try {
            ((CameraManager) this.cameraManager).openCamera(str, executor, stateCallback);
        } catch (CameraAccessException e) {
            // Access errors keep the platform's message, cause and reason code.
            throw new CameraCompatException(e);
        } catch (IllegalArgumentException | SecurityException e2) {
            throw e2;
        } catch (RuntimeException e3) {
            if (isDoNotDisturbError(e3)) {
                throw new CameraCompatException(e3);
            }
            throw e3;
        }
    }
}
