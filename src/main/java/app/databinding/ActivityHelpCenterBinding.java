/*
 * Holds direct references to the help center layout's root, its back button and three card
 * containers. inflate builds the view tree and hands it to bind. bind looks each required view up
 * by id and fails fast with a NullPointerException naming the missing id. The constructor only
 * stores what bind found, so callers normally go through inflate or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout activity_help_center, written in the shape of the generated ones.
 */
public final class ActivityHelpCenterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnBack;
    public final MaterialCardView crdLiveChatContainer;
    public final MaterialCardView crdSuggestionsContainer;
    public final MaterialCardView crdSupportSiteContainer;

    public ActivityHelpCenterBinding(LinearLayout rootView, ImageView btnBack, MaterialCardView crdLiveChatContainer, MaterialCardView crdSuggestionsContainer, MaterialCardView crdSupportSiteContainer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.crdLiveChatContainer = crdLiveChatContainer;
        this.crdSuggestionsContainer = crdSuggestionsContainer;
        this.crdSupportSiteContainer = crdSupportSiteContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached: no parent is given and nothing is attached, so the root gets no layout
     * params from a container.
     */
    public static ActivityHelpCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHelpCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards, so attachToParent true
        // needs a non-null parent for parent.addView.
        View root = inflater.inflate(R.layout.activity_help_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHelpCenterBinding bind(View rootView) {
        // id holds the id currently being looked up, so missingView can name whichever view was
        // absent.
        int id = 0;
        id = R.id.btn_back;
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.crd_live_chat_container;
        MaterialCardView crdLiveChatContainer = rootView.findViewById(id);
        if (crdLiveChatContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.crd_suggestions_container;
        MaterialCardView crdSuggestionsContainer = rootView.findViewById(id);
        if (crdSuggestionsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.crd_support_site_container;
        MaterialCardView crdSupportSiteContainer = rootView.findViewById(id);
        if (crdSupportSiteContainer == null) {
            throw missingView(rootView, id);
        }
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ActivityHelpCenterBinding((LinearLayout) rootView, btnBack, crdLiveChatContainer, crdSuggestionsContainer, crdSupportSiteContainer);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
