/*
 * Exposes the fence name layout: a continue button, an EditText and an included top bar. bind
 * looks up the button, then the text field, then the top bar view, and throws a
 * NullPointerException naming whichever is missing first. The top bar view is then handed to
 * LayoutTopBarBinding.bind, and that nested binding is stored alongside the plain views.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_ob_fence_name, written in the shape of the generated ones.
 */
public final class FragGpsbObFenceNameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnContinue;
    public final EditText etFenceName;
    /**
     * A nested binding rather than a plain view, built from the view found under R.id.top_bar.
     */
    public final LayoutTopBarBinding topBar;

    public FragGpsbObFenceNameBinding(LinearLayout rootView, MaterialButton btnContinue, EditText etFenceName, LayoutTopBarBinding topBar) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etFenceName = etFenceName;
        this.topBar = topBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbObFenceNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so that addView runs only when attachToParent is true; parent must be
     * non-null in that case.
     */
    public static FragGpsbObFenceNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_ob_fence_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbObFenceNameBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_fence_name;
        EditText etFenceName = rootView.findViewById(id);
        if (etFenceName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.top_bar;
        // Fetched as a plain View, since here it is only checked for presence before the nested
        // bind.
        View topBarView = rootView.findViewById(id);
        if (topBarView == null) {
            throw missingView(rootView, id);
        }
        // An exception thrown inside the nested bind propagates out of this bind, and no binding
        // is returned.
        LayoutTopBarBinding topBar = LayoutTopBarBinding.bind(topBarView);
        return new FragGpsbObFenceNameBinding((LinearLayout) rootView, btnContinue, etFenceName, topBar);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
