/*
 * Keeps a ConstraintLayout root, a linear progress indicator and three text views in public
 * fields. The constructor only assigns them, so the caller must supply non-null views in the
 * declared order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of layout 2131558705, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ProgressIndicatorTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearProgressIndicator indicator;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    public ProgressIndicatorTextBinding(ConstraintLayout root, LinearProgressIndicator indicator, TextView text1, TextView text2, TextView text3) {
        this.root = root;
        this.indicator = indicator;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    /**
     * Declared to return View rather than ConstraintLayout. Callers that need layout methods
     * should read the root field instead of casting.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
