package app.lte.home;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.rensatix.platform.R;
import net.rensatix.platform.views.lte.dashboard.ActLteHome;

public final class LteHomeIntents {

    // Bit 2 of flags leaves the collar thing name at its default.
    public static Intent buildIntent(LteHomeIntents instance, Context context, String collarThingName, int flags) {
        // Only bit 2 is checked; with flags 2 the collar thing name is null, and other bits change
        // nothing.
        if ((flags & 2) != 0) {
            collarThingName = null;
        }
        Intent intent = new Intent(context, ActLteHome.class);
        // The intent to launch is always null, and navigation always starts at the home fragment.
        Bundle extras = BundleKt.bundleOf(
                new Pair("CONST_COLLAR_THING_NAME", collarThingName),
                new Pair("CONST_INTENT_TO_LAUNCH", null),
                new Pair("param_navigation_id", Integer.valueOf(R.id.menu_dashboard)));
        intent.putExtras(extras);
        return intent;
    }

    /** The same intent, as callers reach it through ActLteHome's companion. */
    public static Intent buildIntent(ActLteHome.Companion companion, Context context, String collarThingName, int flags) {
        return buildIntent((LteHomeIntents) null, context, collarThingName, flags);
    }

    /** The same intent with the defaults the flags select (bit 2: no collar thing name). */
    public static Intent buildIntent$default(ActLteHome.Companion companion, Context context, String collarThingName, int flags) {
        return buildIntent((LteHomeIntents) null, context, collarThingName, flags);
    }


}
