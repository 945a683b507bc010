/*
 * Builds a binding for a back button and a progress image inside a LinearLayout root. It can
 * inflate the layout itself or wrap a view tree that was already inflated. Both inflate overloads
 * end in bind. bind looks up each child by ID and throws a NullPointerException naming the first
 * ID it cannot find, so a finished binding never holds a null child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout progress_back2, written in the shape of the generated ones.
 */
public final class ProgressBack2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnBack;
    public final ImageView progress;

    public ProgressBack2Binding(LinearLayout rootView, ImageView btnBack, ImageView progress) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProgressBack2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressBack2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can take layout params
        // from it without adding the view. Attaching happens on the next lines, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.progress_back2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressBack2Binding bind(View rootView) {
        // id is reassigned before each lookup so that a failed lookup reports the ID that was just
        // searched for.
        int id = 0;
        id = R.id.btn_back;
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.progress;
        ImageView progress = rootView.findViewById(id);
        if (progress == null) {
            throw missingView(rootView, id);
        }
        // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
        return new ProgressBack2Binding((LinearLayout) rootView, btnBack, progress);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
