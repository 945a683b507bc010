/*
 * The two kinds of picker row, an existing fence or the add-fence entry. entries is built once
 * from values(), and getEntries returns that same list.
 */
package app.fences.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FencePickerType {
    FENCE,
    ADD_FENCE;

    private static final EnumEntries<FencePickerType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FencePickerType> getEntries() {
        return entries;
    }
}
