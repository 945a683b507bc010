/*
 * Callback that receives the row data for an action on a sync item.
 */
package app.dratavel;

public interface SyncActionListener {
    void onItemAction(SavingFenceViewData savingFenceViewData);
}
