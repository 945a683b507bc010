/*
 * Holds typed references to nineteen views of a number picker dialog: a ScrollView root and, below
 * it, a button, an input field, a picker, two bound images and their texts, four LinearLayouts, a
 * RelativeLayout, a card and several captions. The constructor is the only way to build it, so
 * whoever creates it must find every view first and pass them in. getRoot then returns the
 * ScrollView.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * View binding of layout number_picker_dialog, built view by view by its factory.
 */
public final class ScrollFormBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton feedPickerOk;
    public final EditText ignoredNumberInput;
    public final ImageView lowerBoundImage;
    public final ImageView upperBoundImage;
    public final LinearLayout pickerPainLayout;
    public final LinearLayout pickerPainSeekbarContainer;
    public final LinearLayout pickerSeekbarAdviceLayout;
    public final LinearLayout rulerTempLL;
    /**
     * This is the com.shawnlin NumberPicker widget, not android.widget.NumberPicker, so its
     * methods and attributes are that library's.
     */
    public final NumberPicker rulerTemperaturePicker;
    public final RelativeLayout skipRulerHeightLayout;
    public final MaterialCardView skipRulerPicker;
    public final TextView tvAdviceDescriptions;
    public final TextView tvFormName;
    public final TextView tvHeader;
    public final TextView tvLowerBound;
    public final TextView tvRecommendTitle;
    public final TextView tvUpperBound;
    public final TextView tvValue;

    /**
     * Assigns each argument unchanged and checks none of them for null. The order must match
     * exactly: neighbours of the same type, such as the four LinearLayouts or the seven TextViews,
     * can be swapped without any compile error.
     */
    public ScrollFormBinding(ScrollView rootView, MaterialButton feedPickerOk, EditText ignoredNumberInput, ImageView lowerBoundImage, ImageView upperBoundImage, LinearLayout pickerPainLayout, LinearLayout pickerPainSeekbarContainer, LinearLayout pickerSeekbarAdviceLayout, LinearLayout rulerTempLL, NumberPicker rulerTemperaturePicker, RelativeLayout skipRulerHeightLayout, MaterialCardView skipRulerPicker, TextView tvAdviceDescriptions, TextView tvFormName, TextView tvHeader, TextView tvLowerBound, TextView tvRecommendTitle, TextView tvUpperBound, TextView tvValue) {
        this.rootView = rootView;
        this.feedPickerOk = feedPickerOk;
        this.ignoredNumberInput = ignoredNumberInput;
        this.lowerBoundImage = lowerBoundImage;
        this.upperBoundImage = upperBoundImage;
        this.pickerPainLayout = pickerPainLayout;
        this.pickerPainSeekbarContainer = pickerPainSeekbarContainer;
        this.pickerSeekbarAdviceLayout = pickerSeekbarAdviceLayout;
        this.rulerTempLL = rulerTempLL;
        this.rulerTemperaturePicker = rulerTemperaturePicker;
        this.skipRulerHeightLayout = skipRulerHeightLayout;
        this.skipRulerPicker = skipRulerPicker;
        this.tvAdviceDescriptions = tvAdviceDescriptions;
        this.tvFormName = tvFormName;
        this.tvHeader = tvHeader;
        this.tvLowerBound = tvLowerBound;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvUpperBound = tvUpperBound;
        this.tvValue = tvValue;
    }

    /**
     * Narrows the interface's View return type to ScrollView, so callers get the scroll container
     * without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
