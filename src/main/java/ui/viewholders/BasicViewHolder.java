package ui.viewholders;

import android.view.View;

/**
 * Utility ViewHolder for showing layout-only parts that do not need a lot of manipulation.
 *
 */
public final class BasicViewHolder extends ItemViewHolder {

    /**
     * bind is the base no-op, so the layout shows as inflated.
     */
    public BasicViewHolder(View itemView) {
        super(itemView);
    }
}
