/*
 * Wraps the constraint_root layout, either around an existing ConstraintLayout or by inflating a
 * new one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.rensatix.platform.R;

public final class RootLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return this.root;
    }

    public RootLayoutBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    /** Inflates constraint_root: the ConstraintLayout whose one child is the secondFrame container. */
    public static RootLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the new root unattached and without
        // parent-derived layout parameters. The cast requires the layout's root to be a
        // ConstraintLayout.
        return new RootLayoutBinding((ConstraintLayout) inflater.inflate(R.layout.constraint_root, null, false));
    }
}
