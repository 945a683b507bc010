/*
 * Builds an explicit intent to ActProductFound carrying a device and a product type as extras,
 * either of which can be cleared through a bit mask.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.coroutines2.BundleUtils;
import kotlin.Pair;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsBleDevice;
import net.rensatix.platform.views.rensatix.ActProductFound;

// Intent builder for ActProductFound
public final class ProductFoundIntents {

    // Bits 2 and 4 of defaultsMask replace the device and the product type with null
    public static Intent buildIntent(
            ProductFoundIntents intents,
            Context context,
            PsBleDevice device,
            PsProductType productType,
            int defaultsMask
    ) {
        // Bit 1 is not read; for example defaultsMask 6 nulls both values, 2 nulls only the
        // device, and 0 or 1 keep both.
        PsBleDevice foundDevice = (defaultsMask & 2) != 0 ? null : device;
        PsProductType foundType = (defaultsMask & 4) != 0 ? null : productType;
        Intent intent = new Intent(context, ActProductFound.class);
        Bundle bundle = BundleUtils.toBundle(
                new Pair<>("CONST_DEVICE_FOUND", foundDevice),
                new Pair<>("ARGS_PRODUCT", foundType));
        intent.putExtras(bundle);
        return intent;
    }
}
