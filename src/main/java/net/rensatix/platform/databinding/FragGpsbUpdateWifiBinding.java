/*
 * Binds layout frag_gpsb_update_wifi, whose LinearLayout root contains one MaterialButton with id
 * button. Both inflate overloads inflate without attaching, add the root to parent only on
 * request, and return what bind produces. bind throws if the button is absent, so a returned
 * binding never holds a null button.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_update_wifi, written in the shape of the generated ones.
 */
public final class FragGpsbUpdateWifiBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;

    public FragGpsbUpdateWifiBinding(LinearLayout rootView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbUpdateWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbUpdateWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; the one-argument overload passes
        // null and false, so it never attaches.
        View root = inflater.inflate(R.layout.frag_gpsb_update_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbUpdateWifiBinding bind(View rootView) {
        int id = 0;
        id = R.id.button;
        MaterialButton button = rootView.findViewById(id);
        if (button == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other root type fails here with a
        // ClassCastException even though the button was found.
        return new FragGpsbUpdateWifiBinding((LinearLayout) rootView, button);
    }

    /**
     * Builds the exception for bind to throw, naming the id by its full resource name from the
     * root's resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
