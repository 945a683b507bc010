/*
 * Binds frag_sdt_dialog_first_time_connecting, a LinearLayout with a back-arrow view, a title
 * TextView and a MaterialButton. bind checks the three children in that order and throws on the
 * first one absent. It then wraps them with the root in an immutable holder. Both inflate
 * overloads end in bind, so their results are checked the same way.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding of layout frag_sdt_dialog_first_time_connecting.
 */
public final class FragSdtDialogFirstTimeConnectingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView backButton;
    public final TextView title;
    public final MaterialButton button;

    public FragSdtDialogFirstTimeConnectingBinding(LinearLayout rootView, PsArrowBackButtonView backButton, TextView title, MaterialButton button) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtDialogFirstTimeConnectingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtDialogFirstTimeConnectingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching keeps the parent's layout params on the
        // root. The optional addView then attaches it, which needs a non-null parent.
        View view = inflater.inflate(R.layout.frag_sdt_dialog_first_time_connecting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragSdtDialogFirstTimeConnectingBinding bind(View view) {
        int id;
        id = R.id.backButton;
        // findChildViewById returns whatever view owns the id, cast to the local's type. An id on
        // a view that is not a PsArrowBackButtonView throws a ClassCastException rather than
        // returning null.
        PsArrowBackButtonView backButton = ViewBindings.findChildViewById(view, id);
        if (backButton == null) {
            throw missing(view, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw missing(view, id);
        }
        // This runs last among the lookups, so the button is only reported missing when backButton
        // and title were both found.
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw missing(view, id);
        }
        // The root must be a LinearLayout, or this cast throws.
        return new FragSdtDialogFirstTimeConnectingBinding((LinearLayout) view, backButton, title, button);
    }

    private static NullPointerException missing(View view, int id) {
        // The id is turned into its resource name so the message reads like package:id/title, not
        // a raw integer.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
