/*
 * Image button that remembers the visibility last requested through setVisibility, kept apart from
 * visibility applied through applyVisibility with userSet false.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityButton extends ImageButton {
    /**
     * Stays 0, the value of View.VISIBLE, until a visibility call records a value.
     */
    public int userVisibility;

    public final void applyVisibility(int visibility, boolean userSet) {
        super.setVisibility(visibility);
        if (userSet) {
            this.userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        applyVisibility(visibility, true);
    }

    public VisibilityButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
