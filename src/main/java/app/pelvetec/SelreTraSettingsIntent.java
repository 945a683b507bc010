/*
 * Builds an explicit intent for ActSmfSettings that carries the thing name and a screen redirect
 * as extras.
 */
package app.pelvetec;

import android.content.Context;
import android.content.Intent;

import app.coroutines2.BundleUtils;

import kotlin.Pair;

import net.rensatix.platform.views.selretra.settings.ActSmfSettings;

/** Builds the intent that opens the Smart Feed settings screen. */
public final class SelreTraSettingsIntent {

   public static Intent createIntent(Context context, String thingName, String screenRedirect) {
      Intent intent = new Intent(context, ActSmfSettings.class);
      Pair[] pairs = new Pair[2];
      pairs[0] = new Pair("CONST_THING_NAME", thingName);
      pairs[1] = new Pair("CONST_SCREEN_REDIRECT", screenRedirect);
      // The receiving screen must read the same two key strings, CONST_THING_NAME and
      // CONST_SCREEN_REDIRECT.
      intent.putExtras(BundleUtils.bundleOf(pairs));
      return intent;
   }
}
