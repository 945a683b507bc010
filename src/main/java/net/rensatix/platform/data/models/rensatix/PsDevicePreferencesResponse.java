/*
 * Holds the device preferences carried in the data field of a preferences response.
 */
package net.rensatix.platform.data.models.rensatix;

public final class PsDevicePreferencesResponse {
    private final PsDevicePreferences data;

    public PsDevicePreferencesResponse(PsDevicePreferences data) {
        this.data = data;
    }

    public final PsDevicePreferences getData() {
        return this.data;
    }
}
