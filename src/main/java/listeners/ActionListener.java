package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh on the pet list of the collar-found screen: each pull looks the collar up again.
 */
public interface ActionListener extends SwipeRefreshLayout.OnRefreshListener {
    void startCollarLookup();

    @Override
    default void onRefresh() {
        startCollarLookup();
    }
}
