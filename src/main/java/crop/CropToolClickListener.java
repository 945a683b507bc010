/*
 * Handles clicks on the crop screen's controls. One listener class uses its int action to pick the
 * behavior: 0 applies a tapped aspect-ratio option, 1 turns the image back to zero rotation, 2
 * turns it by 90 degrees, and any other value forwards an unselected view's id to the activity.
 * Every branch reads and changes state held by the UCropActivity it was built with, mainly its
 * crop view n0. Both rotation branches pivot about the center of the crop rectangle, refresh the
 * angle label when a listener is set, and then call setImageToWrapCropBounds.
 */
package crop;

import cropview.CropImageView;
import cropview.TransformListener;

import json.GsonWrapper;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Locale;

public final class CropToolClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance at construction; any value other than 0, 1 or 2 falls to the default
     * branch.
     */
    public final int action;
    public final UCropActivity activity;

    public CropToolClickListener(UCropActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        UCropActivity activity = this.activity;
        switch (action) {
            case 0:
                CropImageView cropViewTemp = activity.n0;
                // The clicked view must be a ViewGroup whose first child is the
                // AspectRatioTextView, otherwise the cast throws.
                AspectRatioTextView targetAspectRatio = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);
                if (view.isSelected()) {
                    // Tapping an option that is already selected flips its ratio: q0 and r0 swap
                    // and o0 is recomputed, so 4 and 3 giving 1.333 become 3 and 4 giving 0.75; an
                    // o0 of 0 skips the swap.
                    if (targetAspectRatio.o0 != 0.0f) {
                        float tempRatio = targetAspectRatio.q0;
                        targetAspectRatio.q0 = targetAspectRatio.r0;
                        targetAspectRatio.r0 = tempRatio;
                        targetAspectRatio.o0 = targetAspectRatio.q0 / targetAspectRatio.r0;
                    }
                    targetAspectRatio.n();
                }
                cropViewTemp.setTargetAspectRatio(targetAspectRatio.o0);
                CropImageView cropViewTemp2 = activity.n0;
                cropViewTemp2.setImageToWrapCropBounds(true);
                // Only a newly chosen option changes the selection, marking its own wrapper and
                // clearing every other wrapper in v0.
                if (!view.isSelected()) {
                    for (ViewGroup wrapper : activity.v0) {
                        wrapper.setSelected(wrapper == view);
                    }
                    return;
                }
                return;
            case 1: {
                GestureCropImageView gestureCropImageView = activity.n0;
                // Rotating by the negative of the current angle brings the net rotation back to
                // zero; if it is already zero, nothing is rotated.
                float deltaAngle = -gestureCropImageView.getCurrentAngle();
                RectF cropRect = gestureCropImageView.y0;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                if (deltaAngle != 0.0f) {
                    Matrix imageMatrix = gestureCropImageView.k0;
                    imageMatrix.postRotate(deltaAngle, centerX, centerY);
                    gestureCropImageView.setImageMatrix(imageMatrix);
                    TransformListener transformListener = gestureCropImageView.n0;
                    // The label is refreshed only when the view has a transform listener, which is
                    // cast to GsonWrapper and whose target is cast to UCropActivity.
                    if (transformListener != null) {
                        float[] matrixValues = gestureCropImageView.j0;
                        imageMatrix.getValues(matrixValues);
                        // After a net 90-degree turn the matrix values at 0 and 1 are 0 and -1, so
                        // atan2 gives -pi/2 and the negation shows 90.0.
                        double skewY = matrixValues[1];
                        imageMatrix.getValues(matrixValues);
                        // resulting rotation of the image matrix in degrees
                        float currentAngle = (float) -(Math.atan2(skewY, matrixValues[0]) * 57.29577951308232);
                        TextView angleText = ((UCropActivity) ((GsonWrapper) transformListener).target).w0;
                        if (angleText != null) {
                            // Shows one decimal with the device locale's separator, so 90 appears
                            // as "90.0°" or "90,0°".
                            angleText.setText(String.format(Locale.getDefault(), "%.1f\u00b0", Float.valueOf(currentAngle)));
                        }
                    }
                }
                CropImageView cropViewTemp3 = activity.n0;
                cropViewTemp3.setImageToWrapCropBounds(true);
                return;
            }
            case 2: {
                GestureCropImageView gestureCropImageView = activity.n0;
                // Same steps as the reset branch, but a fixed 90 degrees is added to the current
                // rotation each tap, so four taps return to the start.
                float deltaAngle = 90;
                RectF cropRect = gestureCropImageView.y0;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                if (deltaAngle != 0.0f) {
                    Matrix imageMatrix = gestureCropImageView.k0;
                    imageMatrix.postRotate(deltaAngle, centerX, centerY);
                    gestureCropImageView.setImageMatrix(imageMatrix);
                    TransformListener transformListener = gestureCropImageView.n0;
                    if (transformListener != null) {
                        float[] matrixValues = gestureCropImageView.j0;
                        imageMatrix.getValues(matrixValues);
                        double skewY = matrixValues[1];
                        imageMatrix.getValues(matrixValues);
                        // resulting rotation of the image matrix in degrees
                        float currentAngle = (float) -(Math.atan2(skewY, matrixValues[0]) * 57.29577951308232);
                        TextView angleText = ((UCropActivity) ((GsonWrapper) transformListener).target).w0;
                        if (angleText != null) {
                            angleText.setText(String.format(Locale.getDefault(), "%.1f\u00b0", Float.valueOf(currentAngle)));
                        }
                    }
                }
                CropImageView cropViewTemp4 = activity.n0;
                cropViewTemp4.setImageToWrapCropBounds(true);
                return;
            }
            default:
                // Tapping a control that is already selected does nothing; otherwise its view id
                // is passed to the activity's o0.
                if (!view.isSelected()) {
                    Bitmap.CompressFormat format = UCropActivity.F0;
                    activity.o0(view.getId());
                    return;
                }
                return;
        }
    }
}
