/*
 * A constraint layout whose children can be cut off from touch input with a flag that callers
 * toggle at any time.
 */
package net.rensatix.platform.views.customview;

import checks.NullChecks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PsConstraintLayout extends ConstraintLayout {

    /**
     * False by default, so touches reach children until it is set.
     */
    public boolean disableTouch;

    public PsConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        NullChecks.checkParameterNotNull(context, "context");
    }

    /**
     * When disableTouch is true, every touch stream is intercepted: an ongoing child gesture gets
     * ACTION_CANCEL, and new ones never reach the children.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!disableTouch) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return true;
    }

    public final boolean getDisableTouch() {
        return disableTouch;
    }

    public final void setDisableTouch(boolean value) {
        disableTouch = value;
    }
}
