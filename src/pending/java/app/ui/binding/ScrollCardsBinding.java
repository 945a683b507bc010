package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of the scroll_cards layout. */
public final class ScrollCardsBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageView image;
    public final LinearLayout linearLayout;
    public final MaterialCardView card1;
    public final MaterialCardView card2;
    public final MaterialCardView card3;
    public final MaterialCardView card4;
    public final MaterialCardView card5;
    public final MaterialCardView card6;
    public final MaterialCardView card7;
    public final MaterialCardView card8;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    public ScrollCardsBinding(ScrollView root, ImageView image, LinearLayout linearLayout, MaterialCardView card1, MaterialCardView card2, MaterialCardView card3, MaterialCardView card4, MaterialCardView card5, MaterialCardView card6, MaterialCardView card7, MaterialCardView card8, TextView text1, TextView text2, TextView text3) {
        this.root = root;
        this.image = image;
        this.linearLayout = linearLayout;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.card7 = card7;
        this.card8 = card8;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
