/*
 * Holds a ScrollView root, two MaterialButtons and a back-button view handed in by its caller; it
 * looks nothing up itself, so each field is exactly the reference passed to the constructor, null
 * included.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding of layout 2131558698, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class DualButtonImageBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final PsArrowBackButtonView backButton;

    public DualButtonImageBinding(ScrollView root, MaterialButton button, MaterialButton button1, PsArrowBackButtonView backButton) {
        this.root = root;
        this.button = button;
        this.button1 = button1;
        this.backButton = backButton;
    }

    /**
     * Returns the ScrollView, so the view binding contract hands callers the whole layout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
