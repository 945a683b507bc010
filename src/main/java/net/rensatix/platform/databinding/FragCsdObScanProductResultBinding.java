/*
 * Binds the frag_csd_ob_scan_product_result layout into typed fields: a custom
 * PsArrowBackButtonView, a title, a RecyclerView and a continue button inside a LinearLayout root.
 * Callers either inflate through the overloads, which both end in bind, or bind an already
 * inflated tree. bind checks each view in declaration order and throws on the first one whose id
 * is not found, so an object returned by bind holds no null field.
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
 * View binding of layout frag_csd_ob_scan_product_result, written in the shape of the generated ones.
 */
public final class FragCsdObScanProductResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final TextView title;
    public final RecyclerView recyclerView;
    public final MaterialButton btnContinue;

    /**
     * The constructor does no checking of its own. The non-null guarantees come from bind, so
     * constructing directly with nulls bypasses them.
     */
    public FragCsdObScanProductResultBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, TextView title, RecyclerView recyclerView, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.title = title;
        this.recyclerView = recyclerView;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObScanProductResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObScanProductResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to compute layout params during inflation;
        // attaching, if requested, happens separately through addView.
        View root = inflater.inflate(R.layout.frag_csd_ob_scan_product_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObScanProductResultBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_back;
        // findViewById is generic, so assigning its result to the custom widget type is an
        // unchecked cast, and a view with this id of another class fails with ClassCastException
        // here.
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdObScanProductResultBinding((LinearLayout) rootView, btnBack, title, recyclerView, btnContinue);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
