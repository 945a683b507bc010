/*
 * Wraps a StreamConfigurationMap to give output sizes per image format. The size source is chosen
 * by SDK level, an API 23 one from 23 up and a legacy one below that. Results are sorted by the
 * given sorter and cached per format. Each call hands back a copy, so callers may change the array
 * without touching the cache.
 */
package camera;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import app.util.ThrowableHolder;
import app.util3.DebugLog;

import java.util.HashMap;

public final class StreamConfigMapCompat {
    public final LegacySizeSource sizeSource;
    public final ThrowableHolder sizeSorter;
    public final HashMap outputSizeCache = new HashMap();
    public final HashMap extraCache = new HashMap();

    public StreamConfigMapCompat(StreamConfigurationMap streamConfigurationMap, ThrowableHolder throwableHolder) {
        new HashMap();
        if (Build.VERSION.SDK_INT >= 23) {
            this.sizeSource = new Api23SizeSource(streamConfigurationMap);
        } else {
            this.sizeSource = new LegacySizeSource(streamConfigurationMap);
        }
        this.sizeSorter = throwableHolder;
    }

    public final Size[] getOutputSizes(int i) {
        Size[] sizeArr;
        HashMap hashMap = this.outputSizeCache;
        // A key that is present but maps to null returns null without asking the source again.
        if (hashMap.containsKey(Integer.valueOf(i))) {
            sizeArr = (Size[]) hashMap.get(Integer.valueOf(i));
            if (sizeArr == null) {
                return null;
            }
        } else {
            sizeArr = this.sizeSource.getOutputSizes(i);
            // Null or empty results are logged and returned without caching or sorting, so the
            // next call for that format asks the source again.
            if (sizeArr == null || sizeArr.length == 0) {
                DebugLog.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format ".concat(String.valueOf(i)));
                return sizeArr;
            }
            Size[] sortSizes = this.sizeSorter.sortSizes(sizeArr, i);
            hashMap.put(Integer.valueOf(i), sortSizes);
            sizeArr = sortSizes;
        }
        // Returning a clone keeps the cached sorted array unchanged whatever the caller does with
        // the result.
        return (Size[]) sizeArr.clone();
    }
}
