/*
 * Holds a LinearLayout root, a back button, a Material button, a NumberPicker widget, the picker's
 * container and a title. Each is set once through the constructor. getRoot returns the root
 * LinearLayout with its narrowed type.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout number_picker2, built view by view by its factory.
 */
public final class NumberPickerBinding2 implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final NumberPicker picker;
    public final LinearLayout pickerContainer;
    public final TextView title;

    /**
     * rootView and pickerContainer are both LinearLayouts, so swapping them compiles without
     * error; callers must pass them in the declared order.
     */
    public NumberPickerBinding2(LinearLayout rootView, PsArrowBackButtonView backButton, MaterialButton button, NumberPicker picker, LinearLayout pickerContainer, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.button = button;
        this.picker = picker;
        this.pickerContainer = pickerContainer;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
