/*
 * Two display kinds for a pet list, with a cached entries list built once from values().
 */
package app.dratavel;

import app.util3.CollectionsHelper;

import kotlin.enums.EnumEntries;

public enum PetDisplayField {
    PET_AVATAR,
    ITEM_COUNT;

    private static final EnumEntries entries = CollectionsHelper.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
