/*
 * Holds the ScrollView root, two buttons and two text views of the scroll_buttons_text content,
 * stored once by the constructor. This is the content binding that ConnectionSetupViewBinding
 * holds. getRoot returns the ScrollView with its own type, so callers need no cast.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the content of layout scroll_buttons_text (built by app.sdt.onboarding.FragmentBindingFactory kind 2).
 */
public final class ScrollButtonsTextBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextView firstText;
    public final TextView secondText;

    public ScrollButtonsTextBinding(ScrollView rootView, MaterialButton firstButton, MaterialButton secondButton, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
