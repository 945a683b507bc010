package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout whose root is its only view (simple_view: a pet avatar marker).
 */
public final class SimpleViewBinding implements ViewBinding {
    public final View rootView;
    public final int kind;

    public SimpleViewBinding(View rootView, int kind) {
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
