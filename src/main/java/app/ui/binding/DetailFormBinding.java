/*
 * Holds a ScrollView root and the form's views: two buttons, a card, a name EditText, an avatar
 * image, a button row and four text views. All views arrive through the constructor and are stored
 * as given, with no lookups or null checks, so getRoot returns whatever root the caller passed.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for layout detail_form: a ScrollView root and the views the screen keeps.
 */
public final class DetailFormBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton tagLabel;

    public final MaterialButton cancelButton;

    public final MaterialCardView panelCard;

    public final EditText nameInput;

    public final ImageView avatarImage;

    public final RelativeLayout buttonRow;

    public final TextView subtitleText;

    public final TextView bodyText;

    public final TextView imageAttributionText;

    public final TextView errorText;

    /**
     * The four TextView parameters at the end (subtitle, body, image attribution, error) bind by
     * position only. Passing them out of order still compiles, so an error message could land in
     * the body text, for example.
     */
    public DetailFormBinding(ScrollView rootView, MaterialButton tagLabel, MaterialButton cancelButton, MaterialCardView panelCard, EditText nameInput, ImageView avatarImage, RelativeLayout buttonRow, TextView subtitleText, TextView bodyText, TextView imageAttributionText, TextView errorText) {
        this.rootView = rootView;
        this.tagLabel = tagLabel;
        this.cancelButton = cancelButton;
        this.panelCard = panelCard;
        this.nameInput = nameInput;
        this.avatarImage = avatarImage;
        this.buttonRow = buttonRow;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.imageAttributionText = imageAttributionText;
        this.errorText = errorText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
