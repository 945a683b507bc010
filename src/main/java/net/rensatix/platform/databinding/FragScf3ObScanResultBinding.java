/*
 * Holds the frag_scf3_ob_scan_result views: a back arrow, a RecyclerView and a continue button in
 * a LinearLayout root. Both inflate overloads pass the new tree to bind, which checks each lookup
 * in turn and throws on the first absent id, so the fields of a built binding are never null.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf3_ob_scan_result, written in the shape of the generated ones.
 */
public final class FragScf3ObScanResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    /**
     * bind sets neither an adapter nor a layout manager on this list; the code using the binding
     * must set both, or the RecyclerView lays out nothing.
     */
    public final RecyclerView rvDevices;
    public final MaterialButton btnContinue;

    public FragScf3ObScanResultBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, RecyclerView rvDevices, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rvDevices = rvDevices;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScf3ObScanResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching so the parent only provides layout params; the root is added
     * afterwards only when attachToParent is true, which then needs a non-null parent.
     */
    public static FragScf3ObScanResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf3_ob_scan_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is btn_back, rv_devices, btn_continue; with rv_devices and btn_continue both absent
     * the exception names rv_devices, and the LinearLayout cast comes only after all three
     * succeed.
     */
    public static FragScf3ObScanResultBinding bind(View rootView) {
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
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
        return new FragScf3ObScanResultBinding((LinearLayout) rootView, btnBack, rvDevices, btnContinue);
    }

    /**
     * Built for the caller to throw; getResourceName supplies the full name shown in the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
