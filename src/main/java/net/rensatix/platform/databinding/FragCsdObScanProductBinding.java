/*
 * Binds the frag_csd_ob_scan_product layout, a LinearLayout root with one cancel button, into
 * final fields. The inflate overloads inflate the layout and pass it to bind, which looks up
 * btn_cancel and throws a NullPointerException naming it if absent.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_ob_scan_product, written in the shape of the generated ones.
 */
public final class FragCsdObScanProductBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnCancel;

    public FragCsdObScanProductBinding(LinearLayout rootView, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObScanProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObScanProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, inflation succeeds but the addView call
        // below throws a NullPointerException.
        View root = inflater.inflate(R.layout.frag_csd_ob_scan_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObScanProductBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_cancel;
        MaterialButton btnCancel = rootView.findViewById(id);
        if (btnCancel == null) {
            throw missingView(rootView, id);
        }
        // The cast requires the layout's root element to be a LinearLayout; otherwise a
        // ClassCastException is thrown here rather than the missing-view error.
        return new FragCsdObScanProductBinding((LinearLayout) rootView, btnCancel);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
