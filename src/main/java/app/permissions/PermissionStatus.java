/*
 * The four outcomes that PermissionChecker assigns to a permission, plus an entries list built
 * once from values() and returned by getEntries.
 */
package app.permissions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Possible states of a runtime permission.
 */
public enum PermissionStatus {
    GRANTED,
    NOT_GRANTED,
    DENIED,
    DENIED_PERMANENTLY;

    @NotNull
    private static final EnumEntries<PermissionStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PermissionStatus> getEntries() {
        return ENTRIES;
    }
}
