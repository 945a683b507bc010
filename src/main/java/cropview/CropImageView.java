package cropview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image shown through a matrix under a crop rectangle of a given aspect ratio, centred in the
 * view. The image can be moved, scaled and rotated; setImageToWrapCropBounds scales and moves it
 * back so that it covers the whole crop rectangle.
 */
public class CropImageView extends ImageView {
    /** The current image matrix. */
    public final Matrix k0 = new Matrix();
    /** Scratch space for the nine values of the image matrix. */
    public final float[] j0 = new float[9];
    public TransformListener n0;
    /** The crop rectangle in view coordinates. */
    public final RectF y0 = new RectF();

    private float targetAspectRatio;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** The width-to-height ratio of the crop rectangle; 0 or less uses the whole view. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        updateCropBounds(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updateCropBounds(width, height);
    }

    private void updateCropBounds(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        float cropWidth = width;
        float cropHeight = height;
        if (targetAspectRatio > 0) {
            if (width / targetAspectRatio <= height) {
                cropHeight = width / targetAspectRatio;
            } else {
                cropWidth = height * targetAspectRatio;
            }
        }
        float left = (width - cropWidth) / 2f;
        float top = (height - cropHeight) / 2f;
        y0.set(left, top, left + cropWidth, top + cropHeight);
    }

    /** The rotation of the image matrix in degrees. */
    public float getCurrentAngle() {
        k0.getValues(j0);
        return (float) -(Math.atan2(j0[Matrix.MSKEW_X], j0[Matrix.MSCALE_X]) * (180.0 / Math.PI));
    }

    /**
     * Scales the image up about the crop rectangle's centre until it is at least as large as the
     * crop rectangle, then moves it so that no edge of the crop rectangle is left uncovered.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        Drawable drawable = getDrawable();
        if (drawable == null || y0.isEmpty()) {
            return;
        }
        RectF imageBounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        k0.mapRect(imageBounds);
        float scale = Math.max(y0.width() / imageBounds.width(), y0.height() / imageBounds.height());
        if (scale > 1f) {
            k0.postScale(scale, scale, y0.centerX(), y0.centerY());
            imageBounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            k0.mapRect(imageBounds);
        }
        float dx = 0f;
        if (imageBounds.left > y0.left) {
            dx = y0.left - imageBounds.left;
        } else if (imageBounds.right < y0.right) {
            dx = y0.right - imageBounds.right;
        }
        float dy = 0f;
        if (imageBounds.top > y0.top) {
            dy = y0.top - imageBounds.top;
        } else if (imageBounds.bottom < y0.bottom) {
            dy = y0.bottom - imageBounds.bottom;
        }
        k0.postTranslate(dx, dy);
        setImageMatrix(k0);
    }
}
