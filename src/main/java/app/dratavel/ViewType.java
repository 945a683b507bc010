/*
 * Row kinds, each carrying a fixed int from getValue that differs from its ordinal: AddPet has
 * ordinal 1 but value 2.
 */
package app.dratavel;

import app.util3.CollectionsHelper;

import kotlin.enums.EnumEntries;

public enum ViewType {
    PetItem(1),
    AddPet(2),
    CollarItem(3);

    private static final EnumEntries entries = CollectionsHelper.createEnumEntries(values());
    private final int value;

    ViewType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
