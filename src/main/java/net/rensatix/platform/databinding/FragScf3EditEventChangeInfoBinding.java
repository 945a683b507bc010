/*
 * Holds the views of the frag_scf3_edit_event_change_info layout: a LinearLayout root, a
 * RecyclerView and a save button. Both inflate overloads end in bind, which looks up each child by
 * id and throws before construction if one is absent, so a binding built that way never holds a
 * null view.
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

/**
 * View binding of layout frag_scf3_edit_event_change_info, written in the shape of the generated ones.
 */
public final class FragScf3EditEventChangeInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recycler;
    public final MaterialButton btnSave;

    public FragScf3EditEventChangeInfoBinding(LinearLayout rootView, RecyclerView recycler, MaterialButton btnSave) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.btnSave = btnSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScf3EditEventChangeInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attach false, so the parent only supplies layout params for the
     * root, which is then added by hand when asked. Passing attachToParent true with a null parent
     * fails at addView with a NullPointerException.
     */
    public static FragScf3EditEventChangeInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf3_edit_event_change_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScf3EditEventChangeInfoBinding bind(View rootView) {
        int id;
        id = R.id.recycler;
        RecyclerView recycler = rootView.findViewById(id);
        if (recycler == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_save;
        MaterialButton btnSave = rootView.findViewById(id);
        if (btnSave == null) {
            throw missingView(rootView, id);
        }
        return new FragScf3EditEventChangeInfoBinding((LinearLayout) rootView, recycler, btnSave);
    }

    /**
     * Builds the error for a missing id but does not throw it, so callers write throw
     * missingView(...); the message carries the full resource name in getResourceName's
     * package:type/entry form, ending in id/btn_save for the button.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
