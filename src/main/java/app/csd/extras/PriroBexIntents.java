/*
 * Builds Intents that open ActCSDSettings. createIntent is the one place that writes extras. A
 * non-null thing name is used in place of the product, and the product is then left out. The
 * screen redirect is always put, even when null. The pet is put only when it is non-null. The
 * $default helpers drop the pet when bit 8 of the mask is set.
 */
package app.csd.extras;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings;

public final class PriroBexIntents {

    /**
     * This always passes a null thing name and no clear flag, so the product must be non-null or
     * requireNonNull throws. The first argument is never read.
     */
    public static Intent createIntentWithDefaults$default(PriroBexIntents priroBexIntents, Context context, PsCSDProduct product, String screenRedirect, PsModelPet pet, int mask) {
        if ((mask & 8) != 0) {
            pet = null;
        }
        return createIntent(context, product, null, screenRedirect, pet, false);
    }


    /**
     * The door dashboard's settings shortcuts (app.peltalin.ClickDispatcher): ActCSDSettings for
     * the product, opened on the given screen; mask bit 8 leaves the pet out.
     */
    public static Intent createSettingsIntent$default(ActCSDSettings.Companion companion, Context context, PsCSDProduct product, String screen, PsModelPet pet, int mask) {
        if ((mask & 8) != 0) {
            pet = null;
        }
        // Unlike the helper above, this delegates to the companion's own createIntent, which takes
        // a screen but no thing name or clear flag.
        return companion.createIntent(context, product, screen, pet);
    }

    public static Intent createIntent(Context context, PsCSDProduct product, String thingName, String screenRedirect, PsModelPet pet, boolean clearTask) {
        Intent intent = new Intent(context, ActCSDSettings.class);
        // Exactly one identifier goes in. When thingName is given, product may be null and is
        // ignored.
        if (thingName != null) {
            intent.putExtra("CONST_THING_NAME", thingName);
        } else {
            Objects.requireNonNull(product);
            intent.putExtra("ARGS_PRODUCT", product);
        }
        intent.putExtra("CONST_SCREEN_REDIRECT", screenRedirect);
        if (pet != null) {
            intent.putExtra("CONST_ARGS_PET", pet);
        }
        // setFlags overwrites any flags already on the Intent instead of adding to them.
        if (clearTask) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
        }
        return intent;
    }


}
