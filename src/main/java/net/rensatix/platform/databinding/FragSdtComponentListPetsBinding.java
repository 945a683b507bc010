/*
 * Binds a layout whose LinearLayout root holds one RecyclerView, stored in the field bottomFade.
 * inflate builds the tree and may add it to a parent. bind requires that RecyclerView under
 * R.id.bottom_fade and throws a NullPointerException naming the ID when it is absent.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_sdt_component_list_pets, written in the shape of the generated ones.
 */
public final class FragSdtComponentListPetsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView bottomFade;

    public FragSdtComponentListPetsBinding(LinearLayout rootView, RecyclerView bottomFade) {
        this.rootView = rootView;
        this.bottomFade = bottomFade;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtComponentListPetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params unless attachToParent is true. A true flag with a null
     * parent throws NullPointerException at addView.
     */
    public static FragSdtComponentListPetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_sdt_component_list_pets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSdtComponentListPetsBinding bind(View rootView) {
        int id = 0;
        id = R.id.bottom_fade;
        RecyclerView bottomFade = rootView.findViewById(id);
        if (bottomFade == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException. The RecyclerView
        // gets no adapter or layout manager here, so callers set both before it shows items.
        return new FragSdtComponentListPetsBinding((LinearLayout) rootView, bottomFade);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
