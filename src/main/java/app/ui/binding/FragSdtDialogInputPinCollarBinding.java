/*
 * Binds the frag_sdt_dialog_input_pin_collar layout, a LinearLayout holding a title, a
 * description, a FrameLayout container and cancel and ok buttons. inflate creates the tree and
 * calls bind. bind finds the five views with ViewBindings.findChildViewById and throws a
 * NullPointerException for the first absent one. It then hands them to the constructor, which
 * stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding of layout frag_sdt_dialog_input_pin_collar.
 */
public final class FragSdtDialogInputPinCollarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView description;
    public final FrameLayout container;
    public final MaterialButton cancel;
    public final MaterialButton ok;

    public FragSdtDialogInputPinCollarBinding(LinearLayout rootView, TextView title, TextView description, FrameLayout container, MaterialButton cancel, MaterialButton ok) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.container = container;
        this.cancel = cancel;
        this.ok = ok;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtDialogInputPinCollarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtDialogInputPinCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout params only; attaching happens below when requested.
        View view = inflater.inflate(R.layout.frag_sdt_dialog_input_pin_collar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragSdtDialogInputPinCollarBinding bind(View view) {
        // id is updated before each lookup, so when missing builds the exception it names the view
        // that was not found.
        int id;
        id = R.id.title;
        // findChildViewById searches the root's children rather than the root itself, so a view
        // carrying the title id on the root would not be matched.
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw missing(view, id);
        }
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(view, id);
        if (description == null) {
            throw missing(view, id);
        }
        id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) {
            throw missing(view, id);
        }
        id = R.id.cancel;
        MaterialButton cancel = ViewBindings.findChildViewById(view, id);
        if (cancel == null) {
            throw missing(view, id);
        }
        id = R.id.ok;
        MaterialButton ok = ViewBindings.findChildViewById(view, id);
        if (ok == null) {
            throw missing(view, id);
        }
        // Reached only with all five views found. The root must be a LinearLayout, otherwise the
        // cast throws ClassCastException.
        return new FragSdtDialogInputPinCollarBinding((LinearLayout) view, title, description, container, cancel, ok);
    }

    /**
     * Returned instead of thrown so each call site can write throw and end its branch.
     * getResourceName supplies the id's full resource name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
