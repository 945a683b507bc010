/*
 * Binds layout frag_gpsb_updating_settings, a LinearLayout root with one TextView whose id is
 * update_collar_progress_text. inflate creates the tree unattached, adds it to parent only when
 * attachToParent is true, and passes it to bind. bind throws when the TextView is absent, so the
 * text field of a returned binding is never null.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_updating_settings, written in the shape of the generated ones.
 */
public final class FragGpsbUpdatingSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView updateCollarProgressText;

    public FragGpsbUpdatingSettingsBinding(LinearLayout rootView, TextView updateCollarProgressText) {
        this.rootView = rootView;
        this.updateCollarProgressText = updateCollarProgressText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbUpdatingSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbUpdatingSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it;
        // passing false leaves attaching to the caller.
        View root = inflater.inflate(R.layout.frag_gpsb_updating_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbUpdatingSettingsBinding bind(View rootView) {
        int id = 0;
        // A single lookup, so any failure here names update_collar_progress_text.
        id = R.id.update_collar_progress_text;
        TextView updateCollarProgressText = rootView.findViewById(id);
        if (updateCollarProgressText == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other root type fails at this cast with a
        // ClassCastException.
        return new FragGpsbUpdatingSettingsBinding((LinearLayout) rootView, updateCollarProgressText);
    }

    /**
     * Returns the exception for bind to throw, with the full resource name of the missing id
     * resolved through the root's resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
