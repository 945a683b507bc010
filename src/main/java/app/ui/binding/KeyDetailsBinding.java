package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for layout key_details: a ConstraintLayout root and the views the screen keeps.
 */
public final class KeyDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton materialButton2;

    public final MaterialCardView materialCard;

    public final MaterialCardView materialCard2;

    public final LinearLayout linearLayout;

    public final LinearLayout linearLayout2;

    public final TextView bodyText2;

    public final TextView errorText2;

    public KeyDetailsBinding(ConstraintLayout rootView, MaterialButton materialButton2, MaterialCardView materialCard, MaterialCardView materialCard2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView bodyText2, TextView errorText2) {
        this.rootView = rootView;
        this.materialButton2 = materialButton2;
        this.materialCard = materialCard;
        this.materialCard2 = materialCard2;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.bodyText2 = bodyText2;
        this.errorText2 = errorText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
