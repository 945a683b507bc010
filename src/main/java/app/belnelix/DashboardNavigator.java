/*
 * Builds the Intent that opens ActScfDashboard for one thing name, always carrying the name and a
 * fixed navigation id as extras.
 */
package app.belnelix;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard;

public final class DashboardNavigator {
    public static Intent createIntent(ActScfDashboard.Companion dashboardNavigator, Context context, String thingName, boolean additionFlag) {
        dashboardNavigator.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intent intent = new Intent(context, ActScfDashboard.class);
        // additionFlag only decides whether launch flags are set; the extras are the same either
        // way.
        if (additionFlag) {
            intent.setFlags(268468224);
        }
        intent.putExtra("CONST_THING_NAME", thingName);
        intent.putExtra("navigation_id", 2131363124);
        return intent;
    }
}
