/*
 * Builds the Intent that opens ActGpsbSettings, carrying the requested SettingsScreen as a
 * Parcelable extra under the key EXTRA_SCREEN; the screen argument is not null-checked.
 */
package app.zallelia.screens;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.views.gpsb.settings.ActGpsbSettings;

public final class GpsbSettingsIntent {
   public static Intent createIntent(Context context, SettingsScreen screen) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, ActGpsbSettings.class);
      intent.putExtra("EXTRA_SCREEN", screen);
      return intent;
   }
}
