/*
 * Three provisioning outcomes: in progress, success or error. getEntries returns the entries built
 * once from values().
 */
package app.provisioning;

import kotlin.enums.EnumEntries;

import app.util3.CollectionsHelper;

public enum ProvisionState {
    IN_PROGRESS,
    SUCCESS,
    ERROR;

    private static final EnumEntries entries = CollectionsHelper.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
