/*
 * Keeps a scrolling settings screen's views: two material cards, an arrow image, an options
 * layout, a platform NumberPicker, an option panel, an on/off switch and three texts. The
 * constructor stores them once in final fields, and getRoot returns the ScrollView root with its
 * own type.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for layout settings_cards: a ScrollView root and the views the screen keeps.
 */
public final class SettingsCardsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public final ImageView arrowImageView;

    public final LinearLayout optionsLayout;

    /**
     * This is the platform android.widget.NumberPicker, a different class from the third-party
     * picker that SettingsGridBinding holds.
     */
    public final NumberPicker numberPicker;

    public final RelativeLayout optionPanel;

    public final SwitchMaterial onOffSwitch;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Eleven arguments, several of them sharing a type; the three texts and the two cards are told
     * apart only by their position.
     */
    public SettingsCardsBinding(ScrollView rootView, MaterialCardView firstCard, MaterialCardView secondCard, ImageView arrowImageView, LinearLayout optionsLayout, NumberPicker numberPicker, RelativeLayout optionPanel, SwitchMaterial onOffSwitch, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.arrowImageView = arrowImageView;
        this.optionsLayout = optionsLayout;
        this.numberPicker = numberPicker;
        this.optionPanel = optionPanel;
        this.onOffSwitch = onOffSwitch;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
