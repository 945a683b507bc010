/*
 * Builds explicit intents that open ActDashboard, either carrying another intent to launch or
 * carrying a product summary with a migrated product; each method null-checks only the context
 * before creating the intent.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;

import app.coroutines2.BundleUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct;
import net.rensatix.platform.views.rensatix.ActDashboard;

// Intent builders for ActDashboard
public final class DashboardIntents {

    public static Intent createLaunchIntent(Context context, Intent launchIntent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ActDashboard.class);
        // The whole launchIntent is nested as an extra; it is not null-checked, so a null value is
        // stored under the key as given.
        intent.putExtra("CONST_INTENT_TO_LAUNCH", launchIntent);
        return intent;
    }

    public static Intent createProductIntent(
            Context context,
            PsProductSummary productSummary,
            PsSDTMigratedProduct sdtProduct
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ActDashboard.class);
        intent.putExtras(BundleUtils.toBundle(
                new Pair("CONST_INTENT_PRODUCT_SUMMARY", productSummary),
                new Pair("extra_sdt_product", sdtProduct)));
        return intent;
    }
}
