/*
 * Binds a layout with a RecyclerView and two MaterialButtons under a LinearLayout root. bind
 * checks recycler, button and buttonSecondary in that order with ViewBindings.findChildViewById,
 * throwing a NullPointerException at the first missing one. It then hands all three to the
 * constructor, and getRoot returns the root.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding of layout frag_sdt_cus_assign_pet.
 */
public final class FragSdtCusAssignPetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recycler;
    public final MaterialButton button;
    public final MaterialButton buttonSecondary;

    public FragSdtCusAssignPetBinding(LinearLayout rootView, RecyclerView recycler, MaterialButton button, MaterialButton buttonSecondary) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.button = button;
        this.buttonSecondary = buttonSecondary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtCusAssignPetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtCusAssignPetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind casts.
        // Attaching happens afterwards by addView, which throws if the flag is true and parent is
        // null.
        View view = inflater.inflate(R.layout.frag_sdt_cus_assign_pet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * findChildViewById looks only below view, so an ID placed on the root itself is not found.
     * With recycler present but both buttons absent, for example, the exception names button, and
     * buttonSecondary is never checked.
     */
    public static FragSdtCusAssignPetBinding bind(View view) {
        int id;
        id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler == null) {
            throw missing(view, id);
        }
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw missing(view, id);
        }
        id = R.id.buttonSecondary;
        MaterialButton buttonSecondary = ViewBindings.findChildViewById(view, id);
        if (buttonSecondary == null) {
            throw missing(view, id);
        }
        // Reached only after all three lookups succeed. A root that is not a LinearLayout throws
        // ClassCastException here.
        return new FragSdtCusAssignPetBinding((LinearLayout) view, recycler, button, buttonSecondary);
    }

    /**
     * Returns rather than throws, so each null branch in bind ends with an explicit throw. The
     * message carries the resource name for the failed int ID.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
