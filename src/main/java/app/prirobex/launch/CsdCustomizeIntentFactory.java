/*
 * Builds an explicit intent for ActCSDCustomizeProduct that carries the thing name, the
 * pet-pairing flag, the pet and the provisioning data as extras under fixed keys.
 */
package app.prirobex.launch;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorAnalyticsProvisioningData;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct;

public final class CsdCustomizeIntentFactory {

    // Each set bit in flags leaves the matching optional argument at its default.
    public static Intent buildIntent(CsdCustomizeIntentFactory instance, Context context, String thingName, boolean petPairingOnly, PsModelPet pet, PsCSDDoorAnalyticsProvisioningData provisioningData, int flags) {
        // Example: flags 12 sets bits 4 and 8, so petPairingOnly becomes false and pet becomes
        // null while provisioningData is kept; thingName is never replaced.
        if ((flags & 4) != 0) {
            petPairingOnly = false;
        }
        if ((flags & 8) != 0) {
            pet = null;
        }
        if ((flags & 16) != 0) {
            provisioningData = null;
        }
        Intent intent = new Intent(context, ActCSDCustomizeProduct.class);
        // All four extras are added even when null, so the receiver sees each key present with a
        // null value.
        Bundle extras = BundleKt.bundleOf(
                new Pair("extra_thing_name", thingName),
                new Pair("extra_rescanning", petPairingOnly),
                new Pair("extra_pet", pet),
                new Pair("extra_provisioning_data", provisioningData));
        intent.putExtras(extras);
        return intent;
    }

}
