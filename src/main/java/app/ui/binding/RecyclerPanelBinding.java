/*
 * Holds a LinearLayout root with a custom arrow back button, a retry button, a RecyclerView and a
 * message text. Screen code uses these fields to switch between the list and the message. The
 * constructor stores the references as given.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout recycler_panel: a LinearLayout root and the views the screen keeps.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Typed as the app's own PsArrowBackButtonView rather than a platform button, so it offers
     * whatever that widget defines.
     */
    public final PsArrowBackButtonView backButton;

    public final MaterialButton retryButton;

    public final RecyclerView recyclerView;

    public final TextView messageText;

    public RecyclerPanelBinding(LinearLayout rootView, PsArrowBackButtonView backButton, MaterialButton retryButton, RecyclerView recyclerView, TextView messageText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
