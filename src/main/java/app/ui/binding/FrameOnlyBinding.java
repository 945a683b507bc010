/*
 * Inflates or wraps the frame_only layout, whose root FrameLayout is the only view held. There are
 * no child lookups, so bind never reports a missing view.
 */
package app.ui.binding;

import net.rensatix.platform.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameOnlyBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    public FrameOnlyBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public static FrameOnlyBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static FrameOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false; the view is added by addView only when attachToParent is true,
        // which then needs a non-null parent.
        View view = inflater.inflate(R.layout.frame_only, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** The root is the container the screen's fragments go into (R.id.containerViewId). */
    public static FrameOnlyBinding bind(View view) {
        // A root that is not a FrameLayout fails with ClassCastException.
        return new FrameOnlyBinding((FrameLayout) view);
    }

}
