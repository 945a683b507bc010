/*
 * Builds the intent that opens the dashboard activity for one thing. The static $default helper
 * applies defaults from a bit mask, checks the context and name, then fills the intent with the
 * navigation target, the thing name and an optional follow-up intent.
 */
package app.prirobex;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.R;
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard;

import kotlin.jvm.internal.Intrinsics;
import strings.StringChecks;

public final class DashboardIntents {
    public static Intent createDashboardIntent$default(DashboardIntents dashboardIntents, Context context, String thingName, Intent goingTo, int i) {
        try {
            // Bit 4 of the mask marks goingTo as omitted, so it is reset to null. For example,
            // mask 4 drops a passed intent and mask 0 keeps it.
            if ((i & 4) != 0) {
                goingTo = null;
            }
            dashboardIntents.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(thingName, "thingName");
            // An empty name is rejected with a plain Throwable before any intent is built.
            if (StringChecks.isEmpty(thingName)) {
                throw new Throwable("The thingName is empty, please check");
            }
            Intent intent = new Intent(context, (Class<?>) ActCSDDashboard.class);
            intent.putExtra("navigation_id", R.id.nav_details);
            intent.putExtra("CONST_THING_NAME", thingName);
            intent.putExtra("CONST_INTENT_TO_LAUNCH", goingTo);
            return intent;
        } catch (Throwable throwable) {
            // Any failure, including the empty-name throwable, is rethrown unchanged rather than
            // wrapped, even though the method declares no checked exception.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
