/*
 * Holds a layout whose FrameLayout root contains one MaterialButton, and keeps both in public
 * final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FrameButtonBinding2 implements ViewBinding {
    public final MaterialButton button;
    public final FrameLayout frame;

    /**
     * Returns the FrameLayout, the outer view of the pair.
     */
    @Override
    public View getRoot() {
        return this.frame;
    }

    public FrameButtonBinding2(FrameLayout frameLayout, MaterialButton materialButton) {
        this.frame = frameLayout;
        this.button = materialButton;
    }
}
