/*
 * Inflates the frag_smf_ob_product_not_found layout and wraps its ScrollView root with a header
 * title and two Material buttons. inflate inflates without attaching, adds the view to the parent
 * if asked, and hands it to bind. bind casts the root and the three lookups and passes them
 * straight to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/** View binding of the frag_smf_ob_product_not_found layout (the Smf onboarding's product-not-found step). */
public final class ProductNotFoundBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final TextView headerTitle;
    public final MaterialButton supportButton;
    public final MaterialButton homeButton;

    public ProductNotFoundBinding(ScrollView scrollView, TextView headerTitle, MaterialButton supportButton, MaterialButton homeButton) {
        this.scrollView = scrollView;
        this.headerTitle = headerTitle;
        this.supportButton = supportButton;
        this.homeButton = homeButton;
    }

    @Override
    public ScrollView getRoot() {
        return scrollView;
    }

    public static ProductNotFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is attached by addView rather than by the inflater, so the inflater returns the
     * ScrollView itself. parent must be non-null when attachToParent is true.
     */
    public static ProductNotFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_smf_ob_product_not_found, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * No lookup is checked, so a child id missing from the layout yields a null field. The root
     * must be a ScrollView or the cast throws.
     */
    public static ProductNotFoundBinding bind(View view) {
        return new ProductNotFoundBinding((ScrollView) view, (TextView) view.findViewById(R.id.headerTitle), (MaterialButton) view.findViewById(R.id.supportButton), (MaterialButton) view.findViewById(R.id.homeButton));
    }
}
