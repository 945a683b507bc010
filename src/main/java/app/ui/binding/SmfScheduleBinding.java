/*
 * Holds the views of the schedule screen and also exposes several of them under a second name that
 * the screen reads. The static inflate overloads all go through the three-argument one, which
 * inflates the layout and hands the new root to bind. bind looks up twenty views by ID and passes
 * them to the constructor, which stores them, sets each alias to one of those same views and then
 * finds the toolbar pair inside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.shawnlin.numberpicker.NumberPicker;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.customview.PsTimePickerView;

/** View binding of the smf_schedule layout. */
public final class SmfScheduleBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final PsArrowBackButtonView btnScheduleRemove;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final NumberPicker firstNumberPicker;
    public final PsTimePickerView timePicker;
    public final NumberPicker secondNumberPicker;
    public final RelativeLayout section;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView firstValue;
    public final TextView secondValue;
    public final TextView thirdValue;
    // The names the schedule screen (ActSmfSchedule) reads; each is one of the views above, the
    // toolbar pair is looked up in the root.
    public final LinearLayout timeViewContainer;
    public final LinearLayout amountContainer;
    public final LinearLayout llScheduleTimePickerContainer;
    public final LinearLayout llScheduleAmountPickerContainer;
    public final LinearLayout llScheduleAmountNumberPickerContainer;
    public final NumberPicker amountPicker;
    public final TextView scheduleTime;
    public final TextView scheduleAmount;
    public final TextView doneButton;
    public final TextView amountDone;
    public final TextView submitButton;
    public final RelativeLayout container;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Parameters are positional and many share a type: three ImageViews, four LinearLayout rows,
     * two NumberPickers, seven TextViews. So bind must pass them in exactly this order. A swap
     * still compiles but puts, for example, the second row into amountContainer.
     */
    public SmfScheduleBinding(RelativeLayout root, ImageView firstImage, ImageView secondImage, ImageView thirdImage, PsArrowBackButtonView btnScheduleRemove, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow, NumberPicker firstNumberPicker, PsTimePickerView timePicker, NumberPicker secondNumberPicker, RelativeLayout section, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView firstValue, TextView secondValue, TextView thirdValue) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.btnScheduleRemove = btnScheduleRemove;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.firstNumberPicker = firstNumberPicker;
        this.timePicker = timePicker;
        this.secondNumberPicker = secondNumberPicker;
        this.section = section;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        // Each alias is the same object as the field it is assigned from, not a copy, so a change
        // made through one name, such as setting the text of scheduleTime, shows through the
        // other, firstValue.
        this.timeViewContainer = firstRow;
        this.amountContainer = secondRow;
        this.llScheduleTimePickerContainer = thirdRow;
        this.llScheduleAmountPickerContainer = fourthRow;
        // Both amount picker container names point at fourthRow. Hiding one of them hides the
        // other.
        this.llScheduleAmountNumberPickerContainer = fourthRow;
        this.amountPicker = firstNumberPicker;
        this.scheduleTime = firstValue;
        this.scheduleAmount = secondValue;
        this.doneButton = firstLabel;
        this.amountDone = secondLabel;
        this.submitButton = thirdValue;
        this.container = section;
        // Both views are found by searching the root and its descendants. The result is not
        // checked, so if the layout lacks either ID, that field is null.
        this.toolbar = root.findViewById(R.id.toolbar_0724);
        this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static SmfScheduleBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static SmfScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The parent is passed only so the inflated root gets layout params that fit it. Passing false
     * keeps the inflater from returning the parent instead of the new root, so bind always
     * receives the smf_schedule root itself. The add is then done by hand. When attachToParent is
     * true, parent must not be null, or addView throws a NullPointerException.
     */
    public static SmfScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.smf_schedule, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be a RelativeLayout, or the first cast throws ClassCastException. No lookup is
     * checked, so an ID missing from the layout leaves that field null rather than failing here.
     */
    public static SmfScheduleBinding bind(View view) {
        return new SmfScheduleBinding((RelativeLayout) view, (ImageView) view.findViewById(R.id.firstImage_2), (ImageView) view.findViewById(R.id.secondImage), (ImageView) view.findViewById(R.id.thirdImage), (PsArrowBackButtonView) view.findViewById(R.id.backButton_6), (LinearLayout) view.findViewById(R.id.firstRow_2), (LinearLayout) view.findViewById(R.id.secondRow_2), (LinearLayout) view.findViewById(R.id.thirdRow_2), (LinearLayout) view.findViewById(R.id.fourthRow_2), (NumberPicker) view.findViewById(R.id.firstNumberPicker), (PsTimePickerView) view.findViewById(R.id.timePicker_2), (NumberPicker) view.findViewById(R.id.secondNumberPicker), (RelativeLayout) view.findViewById(R.id.section_2), (TextView) view.findViewById(R.id.firstLabel_2), (TextView) view.findViewById(R.id.secondLabel), (TextView) view.findViewById(R.id.thirdLabel), (TextView) view.findViewById(R.id.fourthLabel), (TextView) view.findViewById(R.id.firstValue_2), (TextView) view.findViewById(R.id.secondValue_2), (TextView) view.findViewById(R.id.thirdValue));
    }
}
