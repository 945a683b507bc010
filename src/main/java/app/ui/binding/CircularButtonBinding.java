/*
 * Holds a scrolling screen with three buttons, a card, a progress bar, seven texts and a circular
 * button with an indicator. Every field is final and filled once by the constructor. The binding
 * therefore keeps the same view objects for its whole life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.views.common.widgets.PsCircularButtonWithIndicatorView;

/** View binding of the circular_button layout. */
public final class CircularButtonBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialCardView card;
    public final ProgressBar progressBar;
    /**
     * The seven texts are told apart only by their position in the constructor; nothing here ties
     * a number to a particular on-screen text.
     */
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final PsCircularButtonWithIndicatorView indicatorButton;

    /**
     * Fourteen arguments, taken in the order the fields are declared. Because many share a type,
     * passing them in the wrong order still compiles.
     */
    public CircularButtonBinding(ScrollView root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialCardView card, ProgressBar progressBar, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, PsCircularButtonWithIndicatorView indicatorButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.card = card;
        this.progressBar = progressBar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.indicatorButton = indicatorButton;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
