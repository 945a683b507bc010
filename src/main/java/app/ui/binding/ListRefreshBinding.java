/*
 * Holds a list screen inside a FrameLayout: a RecyclerView, a SwipeRefreshLayout, a loading panel,
 * title, summary and footer texts, a retry button and a create-session button. The caller finds
 * all nine views and passes them to the constructor. There is no inflate or bind to check them, so
 * nothing here guards against null. getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout list_refresh: a FrameLayout root and the views the screen keeps.
 */
public final class ListRefreshBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final MaterialButton retryButton;

    public final MaterialButton createSessionButton;

    public final RelativeLayout loadingPanel;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView titleText;

    public final TextView summaryText;

    public final TextView footerText;

    /**
     * The two buttons and the three texts share types, so the compiler cannot catch them being
     * passed in the wrong order.
     */
    public ListRefreshBinding(FrameLayout rootView, MaterialButton retryButton, MaterialButton createSessionButton, RelativeLayout loadingPanel, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleText, TextView summaryText, TextView footerText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.createSessionButton = createSessionButton;
        this.loadingPanel = loadingPanel;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.footerText = footerText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
