package camera.pipeline;

import app.util.PetUtils;

import H.SurfaceHandle;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * A listener that handles a finished surface result; the handling is selected
 * by {@link #mPrimaryKind}.
 */
public final class SurfaceConsumer implements k0.Consumer {
    public final Object mListener;
    public final Object result;
    public final int mPrimaryKind;

    /**
     * Constructs a new {@code SurfaceConsumer}.
     *
     * @param primaryKind selects the handling in {@link #accept(Object)}
     * @param listener    the first target object
     * @param result      the second target object
     */
    public SurfaceConsumer(int primaryKind, final Object listener, Object result) {
        mPrimaryKind = primaryKind;
        mListener = listener;
        this.result = result;
    }

    /**
     * Called when the surface result is available.
     *
     * @param surfaceRequestResult the result object
     */
    @Override
    public final void accept(Object surfaceRequestResult) {
        // The slot types depend on the kind. Kind 0 needs a ConfigHolder, kind 1 a Surface and a
        // SurfaceTexture, and every other kind an H.ConditionalRunner and a SurfaceHandle.
        switch (mPrimaryKind) {
            case 0: {
                final ConfigHolder holder = (ConfigHolder) mListener;
                PetUtils.check(surfaceRequestResult);
                holder.checkAcquireLimit();
                throw null;
            }

            case 1:
                final Surface surface2 = (Surface) mListener;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) result;
                // Kind 1 ignores the result object and releases both the surface and the texture.
                surface2.release();
                surfaceTexture.release();
                break;

            default:
                final H.ConditionalRunner Helper = (H.ConditionalRunner) mListener;
                final SurfaceHandle surfaceHandle = (SurfaceHandle) result;
                // The handle is closed before its surface is looked up. Only a surface still
                // present in outputSurfaces is removed from the style, so a repeated call for the
                // same handle skips that part.
                surfaceHandle.close();
                final Surface surface = (Surface) Helper.outputSurfaces.remove(surfaceHandle);
                if (surface != null) {
                    final H.ButtonStyle style = Helper.style;
                    // Both checks run before removeSurface.
                    style.checkReady(true);
                    style.checkThread();
                    style.removeSurface(surface, true);
                }
                break;

        }
    }
}
