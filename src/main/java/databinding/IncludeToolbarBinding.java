/*
 * Wraps the include_toolbar layout. inflate builds the view tree, optionally attaches it to a
 * parent, and hands the root to bind. bind looks up the left button, the title and the right
 * button in that order and stores them in final fields. A view that cannot be found stops binding
 * with a NullPointerException naming its id, so a binding returned by bind holds no null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout include_toolbar, written in the shape of the generated ones.
 */
public final class IncludeToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnLeft;
    public final TextView tvToolbarTitle;
    public final MaterialButton btnRight;

    /**
     * Public so a caller can build a binding from views it already holds; unlike bind, it checks
     * nothing.
     */
    public IncludeToolbarBinding(LinearLayout rootView, MaterialButton btnLeft, TextView tvToolbarTitle, MaterialButton btnRight) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.tvToolbarTitle = tvToolbarTitle;
        this.btnRight = btnRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeToolbarBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    public static IncludeToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater make layout params suited to that parent
        // without adding the root; adding happens just below, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.include_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeToolbarBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_left;
        // findViewById searches the root and all its descendants; id always holds the current
        // lookup, so the exception names the one that failed.
        MaterialButton btnLeft = rootView.findViewById(id);
        if (btnLeft == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_toolbar_title;
        TextView tvToolbarTitle = rootView.findViewById(id);
        if (tvToolbarTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_right;
        MaterialButton btnRight = rootView.findViewById(id);
        if (btnRight == null) {
            throw missingView(rootView, id);
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new IncludeToolbarBinding((LinearLayout) rootView, btnLeft, tvToolbarTitle, btnRight);
    }

    /**
     * Returned rather than thrown so each caller writes throw itself; for a missing btn_left the
     * message ends in id/btn_left.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
