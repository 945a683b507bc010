/*
 * Holds the four views of a scrolling screen with two texts and a button, each already found by
 * the caller; getRoot hands back the ScrollView for the host to show.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the scroll_two_text_button layout; ViewBindingFactory (app.selretra.onboarding) builds it. */
public final class ScrollTwoTextButtonBinding implements ViewBinding {
    /**
     * The same view that getRoot returns, so a host can use either one.
     */
    public final ScrollView rootView;
    public final MaterialButton button;
    public final TextView firstText;
    public final TextView secondText;

    public ScrollTwoTextButtonBinding(ScrollView rootView, MaterialButton button, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
