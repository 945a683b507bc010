package app.fragments;

import app.store.StoredItem;

/**
 * Key-value store that takes plain String values and returns them as StoredItem.
 */
public interface ItemStore {
    StoredItem getItem(String key);

    void putItem(String key, String value);
}
