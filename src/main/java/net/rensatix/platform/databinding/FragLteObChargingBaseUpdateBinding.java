/*
 * Turns the charging base update layout into one object that holds typed references to its scroll
 * root, a card and three buttons. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up the four children in order and calls the constructor only after all of them
 * are found, so an instance made that way has every field set. The fields are final and never
 * reassigned, and getRoot returns the same ScrollView that was bound.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_ob_charging_base_update: a ScrollView root and the views the screen uses.
 */
public final class FragLteObChargingBaseUpdateBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind sets it by casting the view it was given rather than looking
     * it up by id, so it is that same object.
     */
    public final ScrollView rootView;

    public final MaterialCardView mcvFirmwareUpdate;

    public final MaterialButton btnDone;

    public final MaterialButton btnTryAgain;

    public final MaterialButton btnHelpCenter;

    public FragLteObChargingBaseUpdateBinding(ScrollView rootView, MaterialCardView mcvFirmwareUpdate, MaterialButton btnDone, MaterialButton btnTryAgain, MaterialButton btnHelpCenter) {
        this.rootView = rootView;
        this.mcvFirmwareUpdate = mcvFirmwareUpdate;
        this.btnDone = btnDone;
        this.btnTryAgain = btnTryAgain;
        this.btnHelpCenter = btnHelpCenter;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout_ attributes that need a parent get no layout params,
     * and the returned view is left detached.
     */
    public static FragLteObChargingBaseUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteObChargingBaseUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asked to attach. Here the parent
        // only supplies layout params, and attaching happens below, so bind gets the layout's own
        // root and not the parent.
        View view = inflater.inflate(R.layout.frag_lte_ob_charging_base_update, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObChargingBaseUpdateBinding bind(View view) {
        MaterialCardView mcvFirmwareUpdate = ViewBindings.findChildViewById(view, R.id.mcvFirmwareUpdate);
        if (mcvFirmwareUpdate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mcvFirmwareUpdate)));
        }
        MaterialButton btnDone = ViewBindings.findChildViewById(view, R.id.btnDone);
        if (btnDone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnDone)));
        }
        MaterialButton btnTryAgain = ViewBindings.findChildViewById(view, R.id.btnTryAgain);
        if (btnTryAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnTryAgain)));
        }
        MaterialButton btnHelpCenter = ViewBindings.findChildViewById(view, R.id.btnHelpCenter);
        if (btnHelpCenter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnHelpCenter)));
        }
        // The cast throws ClassCastException if the view given to bind is not a ScrollView, for
        // example when bind is called on a child instead of the layout root.
        return new FragLteObChargingBaseUpdateBinding((ScrollView) view, mcvFirmwareUpdate, btnDone, btnTryAgain, btnHelpCenter);
    }
}
