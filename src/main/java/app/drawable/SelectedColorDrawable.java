/*
 * Keeps one drawable for both states and switches a color filter on it in onStateChange, before
 * the base class picks the entry for the new state.
 */
package app.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

// Shows the same drawable in every state and tints it with the given color while selected.
public final class SelectedColorDrawable extends StateListDrawable {

    public final int selectedColor;

    public SelectedColorDrawable(Drawable drawable, int color) {
        this.selectedColor = color;

        addState(new int[] {android.R.attr.state_selected}, drawable);
        // The empty state set matches any state, so it must come after the selected entry, which
        // StateListDrawable checks first.
        addState(new int[] {}, drawable);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    @Override
    public final boolean onStateChange(int[] states) {
        boolean isSelected = false;
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                isSelected = true;
            }
        }

        if (isSelected) {
            // SRC_ATOP paints the color only where the drawable is opaque.
            setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }

        return super.onStateChange(states);
    }
}
