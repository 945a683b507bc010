/*
 * Groups the views of the scroll_buttons_text layout: a LinearLayout root, a button, a
 * ConstraintLayout and two nested bindings, one for the header and one for the content. It has no
 * inflate or bind of its own, so whoever constructs it must supply views already looked up in one
 * tree.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ScrollButtonPairBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout scroll_buttons_text (built by app.sdt.onboarding.FragmentBindingFactory kind 2).
 */
public final class ConnectionSetupViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;
    public final ConstraintLayout layout;
    public final ScrollButtonPairBinding header;
    public final ScrollButtonsTextBinding content;

    public ConnectionSetupViewBinding(LinearLayout rootView, MaterialButton button, ConstraintLayout layout, ScrollButtonPairBinding header, ScrollButtonsTextBinding content) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.header = header;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
