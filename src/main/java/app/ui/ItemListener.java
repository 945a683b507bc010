package app.ui;

/**
 * Callbacks of a provisioning status screen; each passes the fragment and its view type.
 */
public interface ItemListener {
    void onItemClicked(ProvisioningStatusFragment fragment, BaseParcelable baseParcelable);

    void onItemRemoved(ProvisioningStatusFragment fragment, BaseParcelable baseParcelable);

    void onItemUpdated(ProvisioningStatusFragment fragment, BaseParcelable baseParcelable);
}
