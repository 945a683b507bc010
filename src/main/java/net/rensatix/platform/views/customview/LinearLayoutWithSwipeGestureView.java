/*
 * A linear layout that claims each touch stream at the press and turns the release into a click,
 * so an OnClickListener set on it fires when a touch it receives is lifted.
 */
package net.rensatix.platform.views.customview;

import checks.NullChecks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class LinearLayoutWithSwipeGestureView extends LinearLayout {

    public LinearLayoutWithSwipeGestureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        NullChecks.checkParameterNotNull(context, "context");
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        NullChecks.checkNotNull(event);

        // Returning true on ACTION_DOWN keeps this view as the target for the rest of the gesture,
        // so ACTION_UP reaches it; moves and cancels return false and fire nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;

            case MotionEvent.ACTION_UP:
                super.performClick();
                return true;

            default:
                return false;
        }
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }
}
