/*
 * Turns an action on a saving-fence sync item into a retry by item name through the fragment's
 * view model.
 */
package app.zallelia.ui;

import app.dratavel.SavingFenceViewData;
import app.dratavel.SyncActionListener;
import app.dratavel.SyncStatus;

public final class ErrorStatusListener implements SyncActionListener {
    public final SavingFenceToCollarFragment fragment;

    public ErrorStatusListener(SavingFenceToCollarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(SavingFenceViewData syncItem) {
        // Items in any status other than ERROR are ignored.
        if (syncItem.status == SyncStatus.ERROR) {
            this.fragment.getViewModel().onRetry(syncItem.name);
        }
    }
}
