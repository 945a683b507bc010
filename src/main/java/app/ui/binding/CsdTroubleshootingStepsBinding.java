/*
 * Holds a LinearLayout root with seven step rows, four step icons and fourteen step texts, all
 * passed in by the caller. It performs no lookups and has no inflate or bind.
 * CsdTroubleshootingBinding keeps one of these as activityButtonsBinding, and the troubleshooting
 * screen reaches each step view through that field.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout csd_troubleshooting_steps: a LinearLayout root and the views the screen keeps.
 */
public final class CsdTroubleshootingStepsBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Rows, icons and texts are numbered separately. There are seven rows against fourteen texts,
     * and only rows 1 to 4 have an icon with the same number, so nothing here ties stepTextN to
     * stepRowN.
     */
    public final ConstraintLayout stepRow1;

    public final ConstraintLayout stepRow2;

    public final ConstraintLayout stepRow3;

    public final ConstraintLayout stepRow4;

    public final ConstraintLayout stepRow5;

    public final ConstraintLayout stepRow6;

    public final ConstraintLayout stepRow7;

    public final ImageView stepIcon1;

    public final ImageView stepIcon2;

    public final ImageView stepIcon3;

    public final ImageView stepIcon4;

    public final TextView stepText1;

    public final TextView stepText2;

    public final TextView stepText3;

    public final TextView stepText4;

    public final TextView stepText5;

    public final TextView stepText6;

    public final TextView stepText7;

    public final TextView stepText8;

    public final TextView stepText9;

    public final TextView stepText10;

    public final TextView stepText11;

    public final TextView stepText12;

    public final TextView stepText13;

    public final TextView stepText14;

    /**
     * Arguments bind by position, and the fourteen text parameters share one type. Swapping two of
     * them compiles without error and shows a text in the wrong step. Views are stored as given,
     * with no null checks.
     */
    public CsdTroubleshootingStepsBinding(LinearLayout rootView, ConstraintLayout stepRow1, ConstraintLayout stepRow2, ConstraintLayout stepRow3, ConstraintLayout stepRow4, ConstraintLayout stepRow5, ConstraintLayout stepRow6, ConstraintLayout stepRow7, ImageView stepIcon1, ImageView stepIcon2, ImageView stepIcon3, ImageView stepIcon4, TextView stepText1, TextView stepText2, TextView stepText3, TextView stepText4, TextView stepText5, TextView stepText6, TextView stepText7, TextView stepText8, TextView stepText9, TextView stepText10, TextView stepText11, TextView stepText12, TextView stepText13, TextView stepText14) {
        this.rootView = rootView;
        this.stepRow1 = stepRow1;
        this.stepRow2 = stepRow2;
        this.stepRow3 = stepRow3;
        this.stepRow4 = stepRow4;
        this.stepRow5 = stepRow5;
        this.stepRow6 = stepRow6;
        this.stepRow7 = stepRow7;
        this.stepIcon1 = stepIcon1;
        this.stepIcon2 = stepIcon2;
        this.stepIcon3 = stepIcon3;
        this.stepIcon4 = stepIcon4;
        this.stepText1 = stepText1;
        this.stepText2 = stepText2;
        this.stepText3 = stepText3;
        this.stepText4 = stepText4;
        this.stepText5 = stepText5;
        this.stepText6 = stepText6;
        this.stepText7 = stepText7;
        this.stepText8 = stepText8;
        this.stepText9 = stepText9;
        this.stepText10 = stepText10;
        this.stepText11 = stepText11;
        this.stepText12 = stepText12;
        this.stepText13 = stepText13;
        this.stepText14 = stepText14;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
