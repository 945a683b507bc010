package codec.sort;

import android.media.MediaCodec;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.SessionConfig;

import app.functional.BiFunction2;

import java.util.Comparator;

/**
 * Kind 0 ranks two session output configs by their surface's container class. Any other kind casts target to BiFunction2 and
 * returns the int value of its result.
 */
public final class CodecComparator implements Comparator {
    public final int kind;
    public final Object target;

    public CodecComparator(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Orders by container class: preview use case first, MediaCodec last, everything else between.
                SessionConfig.OutputConfig left = (SessionConfig.OutputConfig) obj;
                SessionConfig.OutputConfig right = (SessionConfig.OutputConfig) obj2;
                Class cls = left.getSurface().getContainerClass();
                int i = 1;
                int i2 = cls == MediaCodec.class ? 2 : cls == Preview.class ? 0 : 1;
                Class cls2 = right.getSurface().getContainerClass();
                if (cls2 == MediaCodec.class) {
                    i = 2;
                } else if (cls2 == Preview.class) {
                    i = 0;
                }
                // Ranks are 0, 1 or 2, so the difference stays in -2..2 and cannot overflow. For
                // example, preview against MediaCodec gives 0 - 2 = -2.
                return i2 - i;
            }
            default:
                // Every nonzero kind lands here, and the result is narrowed with intValue().
                return ((Number) ((BiFunction2) this.target).apply(obj, obj2)).intValue();
        }
    }
}
