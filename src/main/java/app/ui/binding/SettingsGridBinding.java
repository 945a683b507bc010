/*
 * Holds a settings screen built on a RelativeLayout root: a toolbar with a title and a back-arrow
 * view, two material buttons, three rows, a third-party NumberPicker, a time picker, two sections
 * and four labels. Every view is passed to the constructor and kept in a final field, and getRoot
 * returns the root with its RelativeLayout type. No lookup or inflation code is in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.customview.PsTimePickerView;

/** View binding of the settings_grid layout. */
public final class SettingsGridBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialButton actionButton;
    public final PsArrowBackButtonView backButton;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    /**
     * This NumberPicker comes from a third-party package, not android.widget, so its API is that
     * library's.
     */
    public final NumberPicker numberPicker;
    public final PsTimePickerView timePicker;
    public final RelativeLayout firstSection;
    public final RelativeLayout secondSection;
    /**
     * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar.
     */
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * A second MaterialButton declared among the labels. It is the fifteenth constructor argument,
     * counting the root, and sits between secondLabel and thirdLabel.
     */
    public final MaterialButton secondButton;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    /**
     * Seventeen arguments in field order. Both buttons are MaterialButton, so swapping them still
     * compiles.
     */
    public SettingsGridBinding(RelativeLayout root, MaterialButton actionButton, PsArrowBackButtonView backButton, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, NumberPicker numberPicker, PsTimePickerView timePicker, RelativeLayout firstSection, RelativeLayout secondSection, Toolbar toolbar, TextView toolbarTitle, TextView firstLabel, TextView secondLabel, MaterialButton secondButton, TextView thirdLabel, TextView fourthLabel) {
        this.root = root;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.numberPicker = numberPicker;
        this.timePicker = timePicker;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondButton = secondButton;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
