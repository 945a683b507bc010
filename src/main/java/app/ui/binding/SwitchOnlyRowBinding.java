/*
 * Holds a row made of a LinearLayout root, a RelativeLayout wrapping a Material switch, and the
 * switch itself. All three are passed in by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding built by its inflater from the views it looks up (root LinearLayout).
 */
public final class SwitchOnlyRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout rlSwitch;
    public final SwitchMaterial switchView;

    public SwitchOnlyRowBinding(LinearLayout rootView, RelativeLayout rlSwitch, SwitchMaterial switchView) {
        this.rootView = rootView;
        this.rlSwitch = rlSwitch;
        this.switchView = switchView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
