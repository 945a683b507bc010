package app.fragments;

import app.validation.FieldValidator;

/**
 * Key-value store that takes plain String values and hands out the FieldValidator of a key.
 */
public interface ItemStore {
    FieldValidator getItem(String key);

    void putItem(String key, String value);
}
