/*
 * Stand-in for uCrop's GestureCropImageView (the served ucrop 2.2.0 is a support-library build whose
 * classes do not fit the app's decompiled uCrop code): the crop image view, moved by dragging.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cropview.CropImageView;

public class GestureCropImageView extends CropImageView {
    private float lastX;
    private float lastY;

    public GestureCropImageView(Context context) {
        super(context);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                k0.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(k0);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                setImageToWrapCropBounds(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
