/*
 * Holds a ConstraintLayout root with two buttons, an inner ConstraintLayout, an image and two
 * texts, all set once through the constructor and never changed afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the card_buttons2 layout. */
public final class CardButtonsBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    /**
     * A second ConstraintLayout inside the root; it is a separate view from the one getRoot
     * returns.
     */
    public final ConstraintLayout layout;
    public final ImageView image;
    public final TextView firstText;
    public final TextView secondText;

    public CardButtonsBinding2(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout layout, ImageView image, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.layout = layout;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
