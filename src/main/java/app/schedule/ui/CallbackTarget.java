/*
 * Adapts Glide's CustomTarget lifecycle to three injected callbacks, so a caller receives a loaded
 * bitmap, a failure or a clear without subclassing the target.
 */
package app.schedule.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's target for one image: onLoadFailed goes to onFailure, onLoadCleared to onCleared,
 * onResourceReady to onBitmap.
 */
public final class CallbackTarget extends CustomTarget {
    public final Function1 onBitmap;
    public final Function1 onFailure;
    public final Function1 onCleared;

    /**
     * Each ImageTargetCallback must also be a Function1, since it is stored in a Function1 field.
     */
    public CallbackTarget(ImageTargetCallback bitmap, ImageTargetCallback onFailure, ImageTargetCallback onCleared) {
        this.onBitmap = bitmap;
        this.onFailure = onFailure;
        this.onCleared = onCleared;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The drawable here is the request's error drawable and may be null.
        onFailure.invoke(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        onCleared.invoke(drawable);
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The request must decode to a Bitmap, or this cast throws ClassCastException.
        Bitmap resource = (Bitmap) obj;
        onBitmap.invoke(resource);
    }
}
