/*
 * Holds the ScrollView root of the toolbar_text2 layout, its two buttons and a text view. It has
 * no inflate or bind method, so whoever builds it passes each view to the constructor and getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the toolbar_text2 layout. */
public final class ToolbarTextBinding2 implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextView text;

    public ToolbarTextBinding2(ScrollView root, MaterialButton firstButton, MaterialButton secondButton, TextView text) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.text = text;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
