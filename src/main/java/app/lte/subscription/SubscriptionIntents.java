/*
 * Builds the intent that opens ActLteSubscription, carrying the new collar and two display flags
 * as extras.
 */
package app.lte.subscription;

import app.coroutines2.BundleUtils;
import kotlin.Pair;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;
import net.rensatix.platform.views.lte.subscription.ActLteSubscription;

/** @noinspection SpellCheckingInspection*/
public final class SubscriptionIntents {

    public static Intent createIntent(SubscriptionIntents subscriptionIntents, final Context context, PsProvisionedCollarAssociatedWithPet newCollarAssociatedWithPet, boolean showSuccessScreen, int mask) {

        // Bit 4 of mask turns the dashboard flag on, and bit 8 forces the success flag off. For
        // example, mask 12 gives dashboard true and success false, while mask 0 gives dashboard
        // false and success equal to showSuccessScreen.
        boolean showDashboard = (mask & 4) != 0;
        boolean showSuccess = (mask & 8) != 0 ? false : showSuccessScreen;

        Intent intent = new Intent(context, ActLteSubscription.class);

        intent.putExtras(BundleUtils.bundleOf(
                new Pair("CONST_NEW_COLLAR", newCollarAssociatedWithPet),
                new Pair("extra_show_dashboard_on_finish", showDashboard),
                new Pair("extra_show_success_screen", showSuccess)
        ));

        return intent;
    }
}
