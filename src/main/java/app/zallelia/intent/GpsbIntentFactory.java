package app.zallelia.intent;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.views.gpsb.home.ActGpsbHome;

/**
 * The intent builders of the GPS base home screen (ActGpsbHome's companion) under the name the
 * dashboard router, the GPSB onboarding and the home's tab listener use: the home for thingName,
 * opened on navigationTarget and the tab navigationId.
 */
public interface GpsbIntentFactory {
    static Intent createIntent(Context context, String thingName, NavigationTarget navigationTarget, int navigationId) {
        return ActGpsbHome.Companion.newIntent(context, thingName, navigationTarget, navigationId);
    }

    static Intent newIntent(Context context, String thingName, NavigationTarget navigationTarget, int navigationId) {
        return ActGpsbHome.Companion.newIntent(context, thingName, navigationTarget, navigationId);
    }
}
