/*
 * Holds two parallel sets of views, indoor and outdoor, each made of a MaterialCardView, a
 * LinearLayout and a TextView. It also holds confirm and cancel buttons, a description text and a
 * CircleImageView field named layoutContainer. The constructor stores everything without checks.
 * getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout fragment_product_setup_type: a RelativeLayout root and the views the screen keeps.
 */
public final class ProductDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final MaterialButton confirm;

    public final MaterialButton cancel;

    public final MaterialCardView indoorCard;

    public final MaterialCardView outdoorCard;

    public final CircleImageView layoutContainer;

    public final LinearLayout indoorLayout;

    public final LinearLayout outdoorLayout;

    public final TextView indoorTitle;

    public final TextView outdoorTitle;

    public final TextView description;

    /**
     * Indoor and outdoor arguments alternate by kind: both cards, then both layouts, then both
     * titles. Each pair shares a type, so the compiler cannot catch a swap within a pair.
     */
    public ProductDetailBinding(RelativeLayout rootView, MaterialButton confirm, MaterialButton cancel, MaterialCardView indoorCard, MaterialCardView outdoorCard, CircleImageView layoutContainer, LinearLayout indoorLayout, LinearLayout outdoorLayout, TextView indoorTitle, TextView outdoorTitle, TextView description) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.cancel = cancel;
        this.indoorCard = indoorCard;
        this.outdoorCard = outdoorCard;
        this.layoutContainer = layoutContainer;
        this.indoorLayout = indoorLayout;
        this.outdoorLayout = outdoorLayout;
        this.indoorTitle = indoorTitle;
        this.outdoorTitle = outdoorTitle;
        this.description = description;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
