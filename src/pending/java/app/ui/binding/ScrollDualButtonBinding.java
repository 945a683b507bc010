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

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final ImageView pdtImage;

    public final PsArrowBackButtonView arrowButton;

    public final TextView tvSubheading;

    public ScrollDualButtonBinding(ScrollView rootView, MaterialButton button1, MaterialButton button2, ImageView pdtImage, PsArrowBackButtonView arrowButton, TextView tvSubheading) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.pdtImage = pdtImage;
        this.arrowButton = arrowButton;
        this.tvSubheading = tvSubheading;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
