/*
 * Binds the frag_welra_lix_details layout: a ScrollView holding three PsSettingRowView rows, an
 * EditText and two MaterialButtons. inflate builds the tree and hands it to bind. bind resolves
 * each view through ViewBindings in field order and throws a NullPointerException naming the first
 * absent id. The result only exposes the views; it registers no listeners and holds no state.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * Binding for layout frag_welra_lix_details: a ScrollView root and the views the screen uses.
 */
public final class FragWelraLixDetailsBinding implements ViewBinding {
    public final ScrollView rootView;

    /**
     * The three rows are resolved first, so a missing row is the one reported even when later
     * views are missing too.
     */
    public final PsSettingRowView itemFenceName;

    public final PsSettingRowView itemEditFence;

    public final PsSettingRowView itemManageCollars;

    /**
     * The typed assignment in bind enforces this type: a view under etFenceName that is not an
     * EditText throws ClassCastException there.
     */
    public final EditText etFenceName;

    public final MaterialButton btnFenceNameDone;

    public final MaterialButton btnRemoveFence;

    /**
     * Takes the views by position; the three PsSettingRowView parameters share a type, so swapping
     * them in bind's call would compile and silently mix up the rows.
     */
    public FragWelraLixDetailsBinding(ScrollView rootView, PsSettingRowView itemFenceName, PsSettingRowView itemEditFence, PsSettingRowView itemManageCollars, EditText etFenceName, MaterialButton btnFenceNameDone, MaterialButton btnRemoveFence) {
        this.rootView = rootView;
        this.itemFenceName = itemFenceName;
        this.itemEditFence = itemEditFence;
        this.itemManageCollars = itemManageCollars;
        this.etFenceName = etFenceName;
        this.btnFenceNameDone = btnFenceNameDone;
        this.btnRemoveFence = btnRemoveFence;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragWelraLixDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragWelraLixDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; when attachToParent is true, addView below
        // attaches the view and needs a non-null parent.
        View view = inflater.inflate(R.layout.frag_welra_lix_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragWelraLixDetailsBinding bind(View view) {
        // findChildViewById looks only below the root, not at the root itself, and returns null
        // for a root that is not a ViewGroup, which then fails this first check.
        PsSettingRowView itemFenceName = ViewBindings.findChildViewById(view, R.id.itemFenceName);
        if (itemFenceName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemFenceName)));
        }
        PsSettingRowView itemEditFence = ViewBindings.findChildViewById(view, R.id.itemEditFence);
        if (itemEditFence == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemEditFence)));
        }
        PsSettingRowView itemManageCollars = ViewBindings.findChildViewById(view, R.id.itemManageCollars);
        if (itemManageCollars == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemManageCollars)));
        }
        EditText etFenceName = ViewBindings.findChildViewById(view, R.id.etFenceName);
        if (etFenceName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.etFenceName)));
        }
        MaterialButton btnFenceNameDone = ViewBindings.findChildViewById(view, R.id.btnFenceNameDone);
        if (btnFenceNameDone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnFenceNameDone)));
        }
        MaterialButton btnRemoveFence = ViewBindings.findChildViewById(view, R.id.btnRemoveFence);
        if (btnRemoveFence == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnRemoveFence)));
        }
        // The ScrollView cast runs only after all six lookups succeed, so a wrong root type shows
        // up as ClassCastException on an otherwise complete tree.
        return new FragWelraLixDetailsBinding((ScrollView) view, itemFenceName, itemEditFence, itemManageCollars, etFenceName, btnFenceNameDone, btnRemoveFence);
    }
}
