/*
 * Holds a LinearLayout root, a back button, a Material button, a RecyclerView and a note text, all
 * stored once through the constructor. getRoot returns the root typed only as View, so callers
 * that need LinearLayout methods read the root field instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding of layout 2131558701, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ProductResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final RecyclerView recycler;
    public final TextView noteText;

    /**
     * Stores the arguments unchanged, with no lookups or null checks; argument order follows field
     * order.
     */
    public ProductResultBinding(LinearLayout root, PsArrowBackButtonView backButton, MaterialButton button, RecyclerView recycler, TextView noteText) {
        this.root = root;
        this.backButton = backButton;
        this.button = button;
        this.recycler = recycler;
        this.noteText = noteText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
