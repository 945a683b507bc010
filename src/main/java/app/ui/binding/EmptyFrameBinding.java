/*
 * Wraps a single FrameLayout as a ViewBinding; getRoot returns it typed as FrameLayout, so callers
 * need no cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the empty_frame layout. */
public final class EmptyFrameBinding implements ViewBinding {
    public final FrameLayout root;

    public EmptyFrameBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
