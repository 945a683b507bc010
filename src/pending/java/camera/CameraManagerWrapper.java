/*
 * Picks a camera manager implementation for the running SDK level and caches camera
 * characteristics per camera id. getCharacteristics reads and fills the cache under a lock on it,
 * so concurrent callers for one id wait rather than both fetching. A fetch that throws caches
 * nothing.
 */
package camera;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import app.work.CameraManagerBase;

public final class CameraManagerWrapper {
    public final CameraManagerBase impl;
    public final ArrayMap cameraCache = new ArrayMap(4);

    public CameraManagerWrapper(CameraManagerBase cameraManagerBase) {
        this.impl = cameraManagerBase;
    }

    public static CameraManagerWrapper create(Context context, Handler handler) {
        int i = Build.VERSION.SDK_INT;
        // For example, SDK 29 gives Api29CameraManager and SDK 27 the base class. Only the base
        // class gets the handler, wrapped in a HandlerExecutor; the others get null.
        return new CameraManagerWrapper(i >= 30 ? new Api30CameraManager(context, null) : i >= 29 ? new Api29CameraManager(context, null) : i >= 28 ? new Api28CameraManager(context, null) : new CameraManagerBase(context, new HandlerExecutor(handler)));
    }

    public final CameraCharacteristicsHolder getCharacteristics(String str) throws CameraCompatException {
        CameraCharacteristicsHolder cameraCharacteristicsHolder;
        synchronized (this.cameraCache) {
            cameraCharacteristicsHolder = (CameraCharacteristicsHolder) this.cameraCache.get(str);
            if (cameraCharacteristicsHolder == null) {
                try {
                    cameraCharacteristicsHolder = new CameraCharacteristicsHolder(this.impl.getCameraCharacteristics(str), str);
                    this.cameraCache.put(str, cameraCharacteristicsHolder);
                } catch (AssertionError e) {
                    // The AssertionError becomes reason 10002 with its message, and the id stays
                    // uncached, so a later call tries again.
                    throw new CameraCompatException(e, e.getMessage());
                }
            }
        }
        return cameraCharacteristicsHolder;
    }
}
