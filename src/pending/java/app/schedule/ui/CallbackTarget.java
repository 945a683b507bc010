package app.schedule.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import imagetarget.ImageTarget2;

/**
 * Routes each target callback to its own function: a to onFailure, e to onCleared, f to onBitmap.
 */
public final class CallbackTarget extends ImageTarget2 {
    public final Function1 onBitmap;
    public final Function1 onFailure;
    public final Function1 onCleared;

    public CallbackTarget(ImageTargetCallback bitmap, ImageTargetCallback onFailure, ImageTargetCallback onCleared) {
        this.onBitmap = bitmap;
        this.onFailure = onFailure;
        this.onCleared = onCleared;
    }

    @Override
    public final void a(Drawable drawable) {
        onFailure.invoke(drawable);
    }

    @Override
    public final void e(Drawable drawable) {
        onCleared.invoke(drawable);
    }

    @Override
    public final void f(Object obj) {
        // A result that is not a Bitmap fails here with ClassCastException.
        Bitmap resource = (Bitmap) obj;
        onBitmap.invoke(resource);
    }
}
