/*
 * Binds frag_smf_settings_alexa_replenishment, a LinearLayout with two tappable MaterialCardViews
 * and their text. The link card comes with a title and a status TextView, and the reorders card
 * with a title. bind resolves the five ids in order with View.findViewById. It throws a
 * NullPointerException naming the first one absent, so a returned binding never holds a null
 * field. Callers use the card fields as click targets and the TextViews for labels and status.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_smf_settings_alexa_replenishment, written in the shape of the generated ones.
 */
public final class FragSmfSettingsAlexaReplenishmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialCardView alexaLinkButton;
    public final TextView alexaLinkTitle;
    public final TextView alexaLinkStatus;
    public final MaterialCardView alexaReordersButton;
    public final TextView alexaReordersTitle;

    public FragSmfSettingsAlexaReplenishmentBinding(LinearLayout rootView, MaterialCardView alexaLinkButton, TextView alexaLinkTitle, TextView alexaLinkStatus, MaterialCardView alexaReordersButton, TextView alexaReordersTitle) {
        this.rootView = rootView;
        this.alexaLinkButton = alexaLinkButton;
        this.alexaLinkTitle = alexaLinkTitle;
        this.alexaLinkStatus = alexaLinkStatus;
        this.alexaReordersButton = alexaReordersButton;
        this.alexaReordersTitle = alexaReordersTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfSettingsAlexaReplenishmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfSettingsAlexaReplenishmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root proper layout params. The
        // addView below attaches only when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_smf_settings_alexa_replenishment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfSettingsAlexaReplenishmentBinding bind(View rootView) {
        // The 0 is never used; each step reassigns id before the lookup so missingView reports the
        // right one.
        int id = 0;
        id = R.id.alexa_link_button;
        // The card, not a MaterialButton, is the click target; a view with this id of another
        // class throws a ClassCastException.
        MaterialCardView alexaLinkButton = rootView.findViewById(id);
        if (alexaLinkButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.alexa_link_title;
        TextView alexaLinkTitle = rootView.findViewById(id);
        if (alexaLinkTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.alexa_link_status;
        TextView alexaLinkStatus = rootView.findViewById(id);
        if (alexaLinkStatus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.alexa_reorders_button;
        MaterialCardView alexaReordersButton = rootView.findViewById(id);
        if (alexaReordersButton == null) {
            throw missingView(rootView, id);
        }
        // The last check; it is reached only when the four ids before it were found, so a layout
        // missing both cards reports alexa_link_button.
        id = R.id.alexa_reorders_title;
        TextView alexaReordersTitle = rootView.findViewById(id);
        if (alexaReordersTitle == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout or this cast throws.
        return new FragSmfSettingsAlexaReplenishmentBinding((LinearLayout) rootView, alexaLinkButton, alexaLinkTitle, alexaLinkStatus, alexaReordersButton, alexaReordersTitle);
    }

    private static NullPointerException missingView(View rootView, int id) {
        // Example message: Missing required view with ID: package:id/alexa_link_status, built from
        // the resource name of the failing id.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
