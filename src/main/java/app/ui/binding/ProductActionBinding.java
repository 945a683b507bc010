/*
 * Holds a LinearLayout root with confirm and cancel Material buttons, a search ImageButton and a
 * TextView field named list. The constructor stores each one once; getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout fragment_pick_product: a LinearLayout root and the views the screen keeps.
 */
public final class ProductActionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton confirm;

    public final MaterialButton cancel;

    public final ImageButton search;

    public final TextView list;

    /**
     * confirm comes before cancel; both are MaterialButtons, so a swap would compile. Values are
     * stored without null checks.
     */
    public ProductActionBinding(LinearLayout rootView, MaterialButton confirm, MaterialButton cancel, ImageButton search, TextView list) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.cancel = cancel;
        this.search = search;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
