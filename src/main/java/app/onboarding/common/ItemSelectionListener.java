package app.onboarding.common;

/**
 * Provide interface for selecting and deselecting an item
 */
public interface ItemSelectionListener {
    /**
     * Method to handle triggering selection of item
     * @param item item that has been triggered for selection
     */
    void onItemSelected(EnableBluetoothFragment<?> item);

    /**
     * Method to handle triggering deselect of item
     * @param item item that has been triggered for deselection
     */
    void onItemDeselected(EnableBluetoothFragment<?> item);
}
