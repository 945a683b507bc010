/*
 * Wraps a LinearLayout root together with a second LinearLayout handed in by the caller, returning
 * the root as the binding's view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearPairBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout secondaryLayout;

    public LinearPairBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout secondaryLayout,
            int spareParam
    ) {
        this.root = root;
        this.secondaryLayout = secondaryLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns root, not secondaryLayout.
        return root;
    }

}
