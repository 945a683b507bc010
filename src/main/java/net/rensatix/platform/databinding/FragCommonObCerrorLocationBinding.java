/*
 * Gives typed access to the location-error screen under a ScrollView root: a title text, a message
 * text and two MaterialButtons. inflate hands the new root to bind, which resolves four ids in
 * order and throws on the first one that is absent.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_common_ob_cerror_location, written in the shape of the generated ones.
 */
public final class FragCommonObCerrorLocationBinding implements ViewBinding {
    public final ScrollView rootView;
    /**
     * title and message are filled from the ids tv_title and tv_message, not from ids that match
     * the field names. Renaming either id in the layout breaks bind.
     */
    public final TextView title;
    public final TextView message;
    public final MaterialButton btnEnable;
    public final MaterialButton btnExitSetup;

    public FragCommonObCerrorLocationBinding(ScrollView rootView, TextView title, TextView message, MaterialButton btnEnable, MaterialButton btnExitSetup) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.btnEnable = btnEnable;
        this.btnExitSetup = btnExitSetup;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragCommonObCerrorLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCommonObCerrorLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_common_ob_cerror_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCommonObCerrorLocationBinding bind(View rootView) {
        int id = 0;
        id = R.id.tv_title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_message;
        TextView message = rootView.findViewById(id);
        if (message == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_enable;
        MaterialButton btnEnable = rootView.findViewById(id);
        if (btnEnable == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_exit_setup;
        MaterialButton btnExitSetup = rootView.findViewById(id);
        if (btnExitSetup == null) {
            throw missingView(rootView, id);
        }
        // The ScrollView cast happens after the four lookups. Because findViewById searches the
        // whole subtree, the four views may sit at any depth under the ScrollView's child.
        return new FragCommonObCerrorLocationBinding((ScrollView) rootView, title, message, btnEnable, btnExitSetup);
    }

    /**
     * Creates the exception without throwing it. bind throws it so that the id in the message is
     * the one just looked up.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
