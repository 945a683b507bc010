/*
 * Builds a lookup from NavigationTarget ordinals to switch case numbers 1 to 3, so a switch over
 * the enum can branch on a fixed int.
 */
package app.lte.subscription;

import app.subscription.NavigationTarget;

public abstract class SubscriptionEventSwitchMap {

    // Maps each event's ordinal to its switch case number.
    public static final int[] $SwitchMap$events$SubscriptionNavigationEvent;

    static {
        // Targets not listed keep 0; if a listed constant is missing at runtime, its
        // NoSuchFieldError is swallowed and only that entry stays 0.
        int[] mapping = new int[NavigationTarget.values().length];
        try {
            mapping[NavigationTarget.SUBSCRIPTION_SETUP_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationTarget.OPEN_DASHBOARD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NavigationTarget.BACK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$events$SubscriptionNavigationEvent = mapping;
    }
}
