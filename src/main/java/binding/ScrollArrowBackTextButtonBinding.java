/*
 * Keeps the ScrollView root, arrow back button, text view and button of one inflated tree in final
 * fields set by the constructor. There is no inflate or bind here. getRoot returns the root typed
 * as View, and rootView gives it as a ScrollView.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the scroll_arrow_back_text_button layout; ViewBindingFactory (app.selretra.onboarding) builds it. */
public final class ScrollArrowBackTextButtonBinding implements ViewBinding {
    public final ScrollView rootView;
    public final PsArrowBackButtonView backButton;
    public final TextView textView;
    public final MaterialButton button;

    public ScrollArrowBackTextButtonBinding(ScrollView rootView, PsArrowBackButtonView backButton, TextView textView, MaterialButton button) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.textView = textView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
