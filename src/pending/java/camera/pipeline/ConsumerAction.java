package camera.pipeline;

import androidx.camera.core.impl.utils.Threads;
import app.util.PetUtils;

import com.google.android.gms.internal.measurement.m1_2;
import com.google.crypto.tink.internal.w_2;

import y.CapturedImage;

/**
 * Edge listener that hands edge data to an {@link m1_2} pipeline stage;
 * the handling is selected by {@link #kind}.
 */
public final class ConsumerAction implements k0.Consumer {
    public final m1_2 target;
    public final int kind;

    /**
     * Creates a new edge listener for the given pipeline stage.
     *
     * @param target the pipeline stage
     * @param kind   selects the handling in {@link #accept(Object)}
     */
    public ConsumerAction(final m1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Receives data emitted from the subscribed edge.
     *
     * @param data the emitted data object
     */
    @Override
    public final void accept(Object data) {
        // Kind 0 requires a CapturedImage and throws ClassCastException otherwise, while other
        // kinds accept any object. ImageCaptureNode uses 0 for the input edge and 1 for the output
        // edge.
        switch (kind) {
            case 0:
                final CapturedImage imageProxy = (CapturedImage) data;
                Threads.checkMainThread();

                PetUtils.check(target.Y);
                w_2.h(null, false);
                imageProxy.getInfo().getTags();
                PetUtils.check(target.Y);
                throw null;

            default:
                PetUtils.check(data);
                Threads.checkMainThread();

                throw null;

        }
    }
}
