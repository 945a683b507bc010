/*
 * Wraps the dialog_message layout, whose only bound view is its LinearLayout root. Both inflate
 * overloads go through bind, which only casts the view. bind never looks for children and fails
 * only when the root is not a LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout dialog_message, written in the shape of the generated ones.
 */
public final class DialogMessageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public DialogMessageBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the root as the view to return; the parent
        // joins only through the addView below.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMessageBinding bind(View rootView) {
        return new DialogMessageBinding((LinearLayout) rootView);
    }
}
