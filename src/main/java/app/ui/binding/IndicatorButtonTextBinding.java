/*
 * Carries a ScrollView root with a MaterialButton, a LinearProgressIndicator and three texts:
 * primary, reply and secondary. It does no lookups. The constructor stores the references it
 * receives, and getRoot widens the ScrollView to View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of layout 2131558711, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class IndicatorButtonTextBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton button;
    public final LinearProgressIndicator indicator;
    public final TextView primaryText;
    public final TextView replyText;
    public final TextView secondaryText;

    /**
     * The three TextViews are positional and share a type. The fourth, fifth and sixth arguments
     * must therefore be primary, reply and secondary, in that order.
     */
    public IndicatorButtonTextBinding(ScrollView root, MaterialButton button, LinearProgressIndicator indicator, TextView primaryText, TextView replyText, TextView secondaryText) {
        this.root = root;
        this.button = button;
        this.indicator = indicator;
        this.primaryText = primaryText;
        this.replyText = replyText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
