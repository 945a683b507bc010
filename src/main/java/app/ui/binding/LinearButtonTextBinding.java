/*
 * Holds a LinearLayout root with one button and one text view, passed in by whoever found them.
 * getRoot is declared to return View, so a caller that needs the LinearLayout type reads the root
 * field instead of casting.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout 2131558703, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class LinearButtonTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton button;
    public final TextView text;

    public LinearButtonTextBinding(LinearLayout root, MaterialButton button, TextView text) {
        this.root = root;
        this.button = button;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
