/*
 * Holds a card dialog layout: a RelativeLayout root containing a MaterialCardView, an inner
 * content ConstraintLayout, two images, a title, a description, and confirm and deny buttons.
 * Every field is final and assigned once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding of the card_layout layout. */
public final class CardLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialButton confirmButton;
    public final MaterialButton denyButton;
    public final ConstraintLayout content;
    public final ImageView imageView;
    /**
     * imageView and imagePicture are separate views: one is a plain ImageView, the other an
     * AppCompatImageView.
     */
    public final AppCompatImageView imagePicture;
    public final MaterialCardView card;
    public final TextView description;
    public final TextView title;

    /**
     * Nine references are stored in parameter order, with the two buttons first and confirm before
     * deny; same-typed arguments swapped by mistake still compile.
     */
    public CardLayoutBinding(RelativeLayout root, MaterialButton confirmButton, MaterialButton denyButton, ConstraintLayout content, ImageView imageView, AppCompatImageView imagePicture, MaterialCardView card, TextView description, TextView title) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.denyButton = denyButton;
        this.content = content;
        this.imageView = imageView;
        this.imagePicture = imagePicture;
        this.card = card;
        this.description = description;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
