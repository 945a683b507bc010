/*
 * Bundles the preferences and directory API services into one object, and rejects a null for
 * either one at construction.
 */
package app.devices;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.api.services.PsApiDirectoryService;
import net.rensatix.platform.api.services.PsApiPreferencesService;

public final class ApiServices {
    public final PsApiDirectoryService directoryService;
    public final PsApiPreferencesService preferenceService;

    public ApiServices(PsApiPreferencesService mPsPreferenceService, PsApiDirectoryService mPsApiDirectoryService) {
        // Both checks run before either field is assigned, so a null argument makes the
        // constructor throw with that parameter's name.
        Intrinsics.checkNotNullParameter(mPsPreferenceService, "mPsPreferenceService");
        Intrinsics.checkNotNullParameter(mPsApiDirectoryService, "mPsApiDirectoryService");
        this.preferenceService = mPsPreferenceService;
        this.directoryService = mPsApiDirectoryService;
    }
}
