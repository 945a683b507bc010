/*
 * Groups the views of a number picker screen under one LinearLayout root: a back button, three
 * cards and two value texts. There is no inflate or bind here, so another caller looks the views
 * up and passes them to the constructor. getRoot returns the LinearLayout given there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the number_picker layout. */
public final class NumberPickerBinding implements ViewBinding {
    public final LinearLayout root;
    public final PsArrowBackButtonView backButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final TextView firstValue;
    public final TextView secondValue;

    /**
     * Keeps the references exactly as passed, with no lookup and no null check, so the caller must
     * match each argument to the right view; the three cards and the two texts each share a type.
     */
    public NumberPickerBinding(LinearLayout root, PsArrowBackButtonView backButton, CardView firstCard, CardView secondCard, CardView thirdCard, TextView firstValue, TextView secondValue) {
        this.root = root;
        this.backButton = backButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
