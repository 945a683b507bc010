/*
 * Holds the views of one card layout: a CardView root, a LinearLayout holder, three ImageViews and
 * a TextView. The static inflate builds the card from a layout resource and looks up each required
 * child in a fixed order. It either returns a filled binding or throws, naming the first child it
 * could not find. getRoot hands back the card so a caller can attach it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImagesBinding implements ViewBinding {
    public final CardView cardView;
    public final LinearLayout layout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final TextView textView;

    // variant is accepted but not stored
    public CardImagesBinding(CardView rootView, LinearLayout layout, ImageView imageOne, ImageView imageTwo, ImageView imageThree, TextView textView, int variant) {
        this.cardView = rootView;
        this.layout = layout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textView = textView;
    }

    /**
     * Inflates with attachToRoot set to false, so the view is not added to parent here; parent
     * only supplies the layout params, and the caller decides when to add the card.
     */
    public static CardImagesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(2131558530, parent, false);
        // Holds the ID of the child currently being looked up. Each step overwrites it before its
        // lookup, so when a lookup comes back null the throw at the end reports that exact ID.
        int image1Id = 2131362666;
        LinearLayout holder = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362666);
        if (holder != null) {
            image1Id = 2131362667;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362667);
            if (image1 != null) {
                image1Id = 2131362668;
                ImageView image2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362668);
                if (image2 != null) {
                    image1Id = 2131362669;
                    ImageView image3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362669);
                    if (image3 != null) {
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362896)) == null) {
                            image1Id = 2131362896;
                        } else if (((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362904)) == null) {
                            image1Id = 2131362904;
                        } else {
                            image1Id = 2131363700;
                            TextView tripNameView = (TextView) ViewBindings.findChildViewById(inflate, 2131363700);
                            if (tripNameView != null) {
                                // Reached only when every lookup up to the text view has
                                // succeeded. The root is cast to CardView here, so a layout with
                                // any other root type fails at this point with ClassCastException.
                                return new CardImagesBinding((CardView) inflate, holder, image1, image2, image3, tripNameView, 1);
                            }
                        }
                    }
                }
            }
        }
        // Every unsuccessful path falls through to here. getResourceName turns the tracked ID into
        // its resource name, and a NullPointerException carries that name to the caller.
        String missingId = inflate.getResources().getResourceName(image1Id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.cardView;
    }
}
