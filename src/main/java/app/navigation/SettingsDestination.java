/*
 * Maps each settings destination to a route path string and a three-argument action taken from
 * IntentFactory; both are fixed per constant and read through getters.
 */
package app.navigation;

import kotlin.enums.EnumEntries;

import kotlin.jvm.functions.Function3;

import app.util3.CollectionsHelper;

public enum SettingsDestination {
    ONBOARDING("onboarding", IntentFactory.PRODUCT_INTENT),
    PRISANO_POWER_LOSS_BEHAVIOR("settings/details/power-loss", IntentFactory.SETTINGS_INTENT),
    GPSBASIC_SETTINGS_OTA("settings/details/firmware-update", IntentFactory.GPSB_INTENT);

    private static final EnumEntries entries = CollectionsHelper.createEnumEntries(values());
    private final Function3 action;
    private final String path;

    /**
     * The path is stored as given; the action is not invoked here, only kept for callers to apply
     * with their three arguments.
     */
    SettingsDestination(String str, Function3 triFunction) {
        this.path = str;
        this.action = triFunction;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final Function3 getAction() {
        return this.action;
    }

    public final String getPath() {
        return this.path;
    }
}
