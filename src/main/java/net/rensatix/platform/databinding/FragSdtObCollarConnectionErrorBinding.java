/*
 * Binds frag_sdt_ob_collar_connection_error: a title TextView and two MaterialButtons, button and
 * button2, under a LinearLayout root. bind looks each up below the root, in that order. It stops
 * with a NullPointerException naming the first id not found, and otherwise builds the holder whose
 * final fields callers use directly.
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

/**
 * Binding of layout frag_sdt_ob_collar_connection_error.
 */
public final class FragSdtObCollarConnectionErrorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final MaterialButton button;
    public final MaterialButton button2;

    public FragSdtObCollarConnectionErrorBinding(LinearLayout rootView, TextView title, MaterialButton button, MaterialButton button2) {
        this.rootView = rootView;
        this.title = title;
        this.button = button;
        this.button2 = button2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtObCollarConnectionErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtObCollarConnectionErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; the root is attached by the addView below when
        // attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.frag_sdt_ob_collar_connection_error, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * If title and button2 were both absent, only title would be named, because the checks throw
     * in order.
     */
    public static FragSdtObCollarConnectionErrorBinding bind(View view) {
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw missing(view, id);
        }
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw missing(view, id);
        }
        // button2 is a separate id from button; the two are not interchangeable even though both
        // are MaterialButtons.
        id = R.id.button2;
        MaterialButton button2 = ViewBindings.findChildViewById(view, id);
        if (button2 == null) {
            throw missing(view, id);
        }
        // The cast throws a ClassCastException if the root is not a LinearLayout.
        return new FragSdtObCollarConnectionErrorBinding((LinearLayout) view, title, button, button2);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName yields the package:id/name form used in the message.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
