package app.lanvelio;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsBleDevice;
import net.rensatix.platform.views.rensatix.lanvelio.ActLanveLioType;

/**
 * Builds the launch Intent for ActLanveLioType. The receiving screen must read the extras
 * under the same key strings used here.
 */
public final class LanveLioTypeIntents {
    public static Intent newIntent(Context context, PsProductType productType, PsBleDevice deviceFound) {
        // Only context and productType are checked here; deviceFound is passed through without a
        // check.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productType, "productType");
        Intent intent = new Intent(context, ActLanveLioType.class);
        intent.putExtras(BundleUtils.bundleOf(new Pair("CONST_PRODUCT_TYPE", productType), new Pair("CONST_DEVICE_FOUND", deviceFound)));
        return intent;
    }
}
