/*
 * Lookup table from ProvisioningState ordinals to case numbers 1 to 7, for switches over that
 * enum. Ordinals of states not listed stay 0. Each entry is set in its own try, so a constant
 * missing at run time is skipped on NoSuchFieldError instead of failing class initialisation. For
 * example, the slot at READY_TO_USE's ordinal holds 7.
 */
package app.scf3.onboarding3;

import device2.ProvisioningState;

public abstract class StatusMapping {
    public static final int[] $SwitchMap$provisioning$ProvisioningState;

    static {
        // Sized by values() so that every ordinal is a valid index.
        int[] is = new int[ProvisioningState.values().length];
        try {
            is[ProvisioningState.SEARCHING_FOR_WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProvisioningState.BLE_NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProvisioningState.BLE_CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProvisioningState.BLE_ONBOARDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProvisioningState.INVALID_PASSWORD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProvisioningState.NETWORKS_NOT_FOUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProvisioningState.READY_TO_USE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$provisioning$ProvisioningState = is;
    }


}
