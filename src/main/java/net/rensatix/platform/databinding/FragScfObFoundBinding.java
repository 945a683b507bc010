/*
 * Binds the found-devices step of frag_scf_ob_found: back button, title, a RecyclerView of devices
 * and the continue button. inflate creates the tree and delegates to bind. bind resolves the four
 * ids in field order and throws a NullPointerException naming the first one absent.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_ob_found, written in the shape of the generated ones.
 */
public final class FragScfObFoundBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final TextView tvTitle;
    public final RecyclerView rvDevices;
    public final MaterialButton btnContinue;

    public FragScfObFoundBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, TextView tvTitle, RecyclerView rvDevices, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.rvDevices = rvDevices;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfObFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false makes the inflater return the layout root, not parent. Attaching is done
     * by hand when asked, which dereferences parent, so parent must be non-null then.
     */
    public static FragScfObFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_ob_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObFoundBinding bind(View rootView) {
        // The single id variable is reused so the failing id reaches missingView. For example, if
        // rv_devices is missing, the exception names rv_devices after btn_back and tv_title were
        // already found.
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        // The list widget must be androidx RecyclerView or a subclass. Only the view is bound
        // here; nothing in bind configures it.
        id = R.id.rv_devices;
        RecyclerView rvDevices = rootView.findViewById(id);
        if (rvDevices == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        // Casts the root to LinearLayout, which throws ClassCastException if the layout's top view
        // is another class.
        return new FragScfObFoundBinding((LinearLayout) rootView, btnBack, tvTitle, rvDevices, btnContinue);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
