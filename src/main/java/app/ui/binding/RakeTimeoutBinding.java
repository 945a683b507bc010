/*
 * Holds a ScrollView root, one inner LinearLayout and two NumberPicker widgets from the shawnlin
 * number picker library. Callers set and read picker values through these fields. The constructor
 * stores the four references unchecked.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * View binding of layout rake_timeout, built view by view by its factory.
 */
public final class RakeTimeoutBinding implements ViewBinding {
    public final ScrollView rootView;
    public final LinearLayout llRakeTimeoutContainer;
    public final NumberPicker xTenPickerNumberPicker;
    public final NumberPicker xUnitPickerNumberPicker;

    /**
     * Both pickers share a type, so their order in the call alone decides which field each one
     * fills.
     */
    public RakeTimeoutBinding(ScrollView rootView, LinearLayout llRakeTimeoutContainer, NumberPicker xTenPickerNumberPicker, NumberPicker xUnitPickerNumberPicker) {
        this.rootView = rootView;
        this.llRakeTimeoutContainer = llRakeTimeoutContainer;
        this.xTenPickerNumberPicker = xTenPickerNumberPicker;
        this.xUnitPickerNumberPicker = xUnitPickerNumberPicker;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
