/*
 * Holds a ScrollView root with two buttons, a subtitle text and a nested binding for an included
 * pair layout, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the linear_pair layout. */
public final class ButtonsTextBinding implements ViewBinding {
    public final ScrollView root;
    /**
     * Nested binding: the included layout's own views are reached through it rather than through
     * fields of this class.
     */
    public final LinearPairBinding containerBinding;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextView subtitleText;

    public ButtonsTextBinding(ScrollView root, LinearPairBinding containerBinding, MaterialButton firstButton, MaterialButton secondButton, TextView subtitleText) {
        this.root = root;
        this.containerBinding = containerBinding;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
