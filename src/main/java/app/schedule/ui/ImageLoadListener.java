/*
 * Glide request listener that, once a drawable is ready, either fades the image view in or gives
 * it a fixed alpha, then runs onComplete. The view and the timing values are fixed at
 * construction.
 */
package app.schedule.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.functional.Supplier;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import app.util3.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestListener;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final boolean crossFade;
    public final long duration;
    public final float alpha;
    public final Supplier onLoaded;
    public final Supplier onComplete;

    public ImageLoadListener(ImageView imageView, boolean crossFade, long duration, float alpha, Supplier onLoaded, Supplier onComplete) {
        this.imageView = imageView;
        this.crossFade = crossFade;
        this.duration = duration;
        this.alpha = alpha;
        this.onLoaded = onLoaded;
        this.onComplete = onComplete;
    }

    /**
     * Shared body for the five-argument callback; model and dataSource must be non-null, or the
     * Kotlin check throws.
     */
    public final void onResourceReady(Object obj, Object obj2, DataSource dataSource) {
        Drawable resource = (Drawable) obj;
        Intrinsics.checkNotNullParameter(obj2, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // With crossFade, duration and alpha go to ViewExtensions.animateVisibility, and no alpha
        // is set directly here.
        if (this.crossFade) {
            ViewExtensions.animateVisibility(this.imageView, false, false, 0, true, this.duration, this.alpha, 7);
        }
        // Without crossFade, an alpha of 1 leaves the view untouched. Any other alpha is scaled to
        // 0-255 for the image, so 0.5 becomes round(127.5) = 128, and is also set on the view.
        if (!crossFade && alpha != 1f) {
            imageView.setImageAlpha(Math.round(alpha * 255));
            imageView.setAlpha(alpha);
        }

        // Runs whichever path was taken above, so onComplete must be non-null.
        this.onComplete.get2();
    }

    /** A failed load is left to Glide, which shows the request's error drawable. */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    /** Glide still sets the drawable on the view (false); the fade and callback run first. */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource, model, dataSource);
        return false;
    }
}
