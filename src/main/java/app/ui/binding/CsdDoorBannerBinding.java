/*
 * Inflates or wraps the csd_door_banner layout, whose root MaterialCardView is the only view this
 * binding keeps. bind does no child lookups, so it succeeds for any view that is a
 * MaterialCardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout csd_door_banner (a card with no bound children: the pairing banner and the no-schedules card), written in the shape of the generated ones.
 */
public final class CsdDoorBannerBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public CsdDoorBannerBinding(MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static CsdDoorBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CsdDoorBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the card itself; it is added to parent by hand
        // only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.csd_door_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CsdDoorBannerBinding bind(View rootView) {
        int id;
        // The cast is the only check: a root of any other type throws ClassCastException.
        return new CsdDoorBannerBinding((MaterialCardView) rootView);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
