/*
 * Helper functions on a cradle. They give a display name that falls back to a localized default,
 * check whether the connection status string reads online, and convert the cradle to a
 * GpsLteBleCradleModel. friendlyNameOrDefaultName delegates to lteCradleFriendlyNameOrDefaultName,
 * which calls defaultGpsLteCradleName only when no friendly name is set.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import app.cradle.state.GpsLteBleCradleModel;

import android.content.Context;

import java.util.Locale;

import net.rensatix.platform.data.models.PsProductType;

public final class PsLteCradleKt {

    private static final String FIELD_DATA = "data";

    private static final String FIELD_PREFERENCES_PREFIX = "preferences_";

    public static final String defaultGpsLteCradleName(Context context) {
        Intrinsics.checkNotNullParameter((Object)context, (String)"context");
        // Reads the default name from a string resource, so it follows the device language.
        String string2 = context.getString(2131953523);
        Intrinsics.checkNotNullExpressionValue((Object)string2, (String)"getString(...)");
        return string2;
    }

    public static final String friendlyNameOrDefaultName(PsLteCradle psLteCradle, Context context) {
        Intrinsics.checkNotNullParameter((Object)psLteCradle, (String)"<this>");
        Intrinsics.checkNotNullParameter((Object)context, (String)"context");
        PsLteCradlePreferences preferences = psLteCradle.getPreferences();
        // A cradle without preferences, or with a null friendly name, gets the default name.
        return lteCradleFriendlyNameOrDefaultName(preferences != null ? preferences.getFriendlyName() : null, context);
    }

    public static final boolean isOnline(PsLteCradle psLteCradle) {
        Intrinsics.checkNotNullParameter((Object)psLteCradle, (String)"<this>");
        String status = psLteCradle.getConnectionStatus().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue((Object)status, (String)"toUpperCase(...)");
        return Intrinsics.areEqual((Object)status, (Object)"ONLINE");
    }

    public static final String lteCradleFriendlyNameOrDefaultName(String friendlyName, Context context) {
        Intrinsics.checkNotNullParameter((Object)context, (String)"context");
        // Only null triggers the fallback, so an empty friendly name is returned as is.
        return friendlyName == null ? defaultGpsLteCradleName(context) : friendlyName;
    }

    public static final GpsLteBleCradleModel toPsGpsLteBleCradleModel(PsLteCradle psLteCradle) {
        Intrinsics.checkNotNullParameter((Object)psLteCradle, (String)"<this>");
        PsProductType productType = psLteCradle.getProductType();
        String thingName = psLteCradle.getThingName();
        // Only the product type and thing name vary with the cradle; every other constructor
        // argument is the same on each call.
        return new GpsLteBleCradleModel("", null, 0, null, thingName, true, productType);
    }
}
