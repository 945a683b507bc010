/*
 * Gives typed access to the views of a Bluetooth error layout: a title, a message and two buttons.
 * Both inflate overloads and direct callers go through bind. bind finds each of the four views by
 * id in order and throws at the first one missing. Otherwise it wraps them with the root, cast to
 * LinearLayout, in a binding whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_ob_derror_bluetooth, written in the shape of the generated ones.
 */
public final class FragCsdObDerrorBluetoothBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final MaterialButton btnPrimary;
    public final MaterialButton btnSecondary;

    /**
     * Stores the views exactly as given and checks none of them, so a caller that skips bind can
     * pass null for any of them.
     */
    public FragCsdObDerrorBluetoothBinding(LinearLayout rootView, TextView tvTitle, TextView tvMessage, MaterialButton btnPrimary, MaterialButton btnSecondary) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObDerrorBluetoothBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObDerrorBluetoothBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens on the next lines,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_csd_ob_derror_bluetooth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObDerrorBluetoothBinding bind(View rootView) {
        // The shared id variable lets missingView report whichever lookup failed. For example, if
        // btn_secondary is absent, the first three lookups pass and the fourth throws with that
        // id's name.
        int id = 0;
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_message;
        TextView tvMessage = rootView.findViewById(id);
        if (tvMessage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_primary;
        MaterialButton btnPrimary = rootView.findViewById(id);
        if (btnPrimary == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_secondary;
        MaterialButton btnSecondary = rootView.findViewById(id);
        if (btnSecondary == null) {
            throw missingView(rootView, id);
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new FragCsdObDerrorBluetoothBinding((LinearLayout) rootView, tvTitle, tvMessage, btnPrimary, btnSecondary);
    }

    /**
     * Returns the exception rather than throwing it, so each call site can use throw and the
     * compiler sees that branch end.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
