/*
 * Holds the current screen in one MutableLiveData exposed under two names, and looks up settings
 * destinations by path.
 */
package app.lambdas;

import androidx.lifecycle.MutableLiveData;
import app.navigation.SettingsDestination;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenViewModel extends PsBaseViewModel {
    public final MutableLiveData screenNameLive = new MutableLiveData();
    /**
     * The same object as screenNameLive, so a write through either name reaches observers of both.
     */
    public final MutableLiveData screenNameData = screenNameLive;

    /**
     * Scans destinations in declaration order. The first path match wins, and no match returns
     * null.
     */
    public static SettingsDestination findByPath(String path) {
        for (SettingsDestination settingsDestination : SettingsDestination.values()) {
            if (Intrinsics.areEqual(settingsDestination.getPath(), path)) {
                return settingsDestination;
            }
        }
        return null;
    }
}
