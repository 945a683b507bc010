/*
 * Holds a list screen's LinearLayout root, the custom back button, one action button, the
 * RecyclerView and a title. The constructor simply assigns each reference, so their validity rests
 * on the caller that built the views.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout recycler_text, built view by view by its factory.
 */
public final class RecyclerTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final RecyclerView list;
    public final TextView title;

    public RecyclerTextBinding(LinearLayout rootView, PsArrowBackButtonView backButton, MaterialButton button, RecyclerView list, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.button = button;
        this.list = list;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
