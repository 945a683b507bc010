package app.ui.common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list adapters whose sections StickyHeaderDecoration pins on top of the list
 * (app.activity.feed.ActivityFeedAdapter).
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
