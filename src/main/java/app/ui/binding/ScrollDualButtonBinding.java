/*
 * Holds the views of a scrolling screen with two material buttons, an icon, a back-arrow view and
 * a title, all handed in through the constructor. getRoot returns the ScrollView, so the binding
 * can be used wherever a ViewBinding is expected.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout scroll_dual_button: a ScrollView root and the views the screen keeps.
 */
public final class ScrollDualButtonBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final ImageView icon;

    /**
     * Despite its name, this field is typed as the back-arrow view, not as a MaterialButton.
     */
    public final PsArrowBackButtonView thirdButton;

    public final TextView titleText;

    public ScrollDualButtonBinding(ScrollView rootView, MaterialButton firstButton, MaterialButton secondButton, ImageView icon, PsArrowBackButtonView thirdButton, TextView titleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.icon = icon;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
