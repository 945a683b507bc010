/*
 * Binds the frag_scf_ob_wifi_help layout, a ScrollView holding two image views. inflate builds the
 * tree and hands it to bind. bind looks up image_4 and then imageView_02dd, throwing a
 * NullPointerException that names the first one absent, and finally wraps both views with the cast
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf_ob_wifi_help, written in the shape of the generated ones.
 */
public final class FragScfObWifiHelpBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView lightFan;
    public final ImageView btContinue;

    public FragScfObWifiHelpBinding(ScrollView rootView, ImageView lightFan, ImageView btContinue) {
        this.rootView = rootView;
        this.lightFan = lightFan;
        this.btContinue = btContinue;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragScfObWifiHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScfObWifiHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching is done separately below.
        View root = inflater.inflate(R.layout.frag_scf_ob_wifi_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObWifiHelpBinding bind(View rootView) {
        // The single id variable tracks which lookup is under way, so the message built by
        // missingView names exactly the view that was missing.
        int id;
        id = R.id.image_4;
        ImageView lightFan = rootView.findViewById(id);
        if (lightFan == null) {
            throw missingView(rootView, id);
        }
        id = R.id.imageView_02dd;
        ImageView btContinue = rootView.findViewById(id);
        if (btContinue == null) {
            throw missingView(rootView, id);
        }
        // Reached only when both views exist. The root must be a ScrollView, or the cast throws
        // ClassCastException.
        return new FragScfObWifiHelpBinding((ScrollView) rootView, lightFan, btContinue);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
