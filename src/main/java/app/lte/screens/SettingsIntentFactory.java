/*
 * Builds an intent that opens ActLteSettings and puts the requested NavigationScreen, as a
 * Parcelable, under the EXTRA_SCREEN extra.
 */
package app.lte.screens;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.views.lte.settings.ActLteSettings;

public final class SettingsIntentFactory {
    public static Intent newIntent(Context context, NavigationScreen navigationScreen) {
        Intent intent = new Intent(context, ActLteSettings.class);
        intent.putExtra("EXTRA_SCREEN", navigationScreen);
        return intent;
    }
}
