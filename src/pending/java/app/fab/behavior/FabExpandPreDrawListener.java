/*
 * One-shot pre-draw hook that, on the view's next frame, calls the ExpandableBehavior's w method
 * with the FAB and the view, but only while the behavior's a field still equals the state captured
 * at creation.
 */
package app.fab.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import app.fab.FabTransformState;

public final class FabExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int state;
    public final FabTransformState fab;

    public FabExpandPreDrawListener(ExpandableBehavior behavior, View view, int state, FabTransformState fab) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        // Removed first, so it fires once even when the state check fails.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior behavior = this.behavior;
        if (behavior.a == state) {
            FabTransformState fab = this.fab;
            // fab must be both a View and a FloatingActionButton for these casts; its s0.a value
            // and false are the remaining arguments.
            behavior.w((View) fab, view, ((FloatingActionButton) fab).s0.a, false);
        }

        // returning false cancels the current drawing pass
        return false;
    }
}
