/*
 * Destinations the subscription-checking screen can move to next; ENTRIES is built once from
 * values() when the enum loads and is returned by getEntries.
 */
package app.subscription;

import app.util3.CommonUtils;

import kotlin.enums.EnumEntries;

public enum NavigationTarget {
    SUBSCRIPTION_SETUP_SUCCESS,
    BACK,
    OPEN_DASHBOARD;

    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
