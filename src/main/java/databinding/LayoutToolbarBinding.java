/*
 * Wraps the layout_toolbar layout. inflate creates it, optionally attaches it, and passes the root
 * to bind. bind looks up the toolbar, the back, left and right buttons and the title in that
 * order. The first missing id ends binding with a NullPointerException naming it, so a binding
 * from bind holds five non-null views. Unlike include_toolbar, this layout also carries a Toolbar
 * and a back button, and the title id differs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout layout_toolbar, written in the shape of the generated ones.
 */
public final class LayoutToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    /**
     * There are three buttons, back, left and right, each under its own id, so callers must pick
     * the right field for each action.
     */
    public final MaterialButton btnBack;
    public final MaterialButton btnLeft;
    public final MaterialButton btnRight;
    public final TextView toolbarTitle;

    public LayoutToolbarBinding(LinearLayout rootView, Toolbar toolbar, MaterialButton btnBack, MaterialButton btnLeft, MaterialButton btnRight, TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnBack = btnBack;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below and fails at addView
        // when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutToolbarBinding bind(View rootView) {
        int id = 0;
        id = R.id.toolbar;
        // Each lookup searches the whole subtree and casts to the declared type. The Toolbar must
        // be the androidx.appcompat one, or the cast throws ClassCastException.
        Toolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            throw missingView(rootView, id);
        }
        // The order of these checks decides which id is reported when several are missing: with
        // both btn_back and btn_right absent, the message names btn_back.
        id = R.id.btn_back;
        MaterialButton btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_left;
        MaterialButton btnLeft = rootView.findViewById(id);
        if (btnLeft == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_right;
        MaterialButton btnRight = rootView.findViewById(id);
        if (btnRight == null) {
            throw missingView(rootView, id);
        }
        id = R.id.toolbar_title;
        TextView toolbarTitle = rootView.findViewById(id);
        if (toolbarTitle == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout for this cast to hold.
        return new LayoutToolbarBinding((LinearLayout) rootView, toolbar, btnBack, btnLeft, btnRight, toolbarTitle);
    }

    /**
     * For a missing toolbar_title the message ends in id/toolbar_title.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
