/*
 * Observes PsCSDProduct values. onChanged holds the emitted product and the ActCSDSettings
 * companion in locals and returns without using either.
 */
package app.csd.extras;

import androidx.lifecycle.Observer;

import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings;

public final class ProductObserver implements Observer<PsCSDProduct> {



    public void onChanged(PsCSDProduct value) {
        PsCSDProduct product = value;
        ActCSDSettings.Companion companion = ActCSDSettings.Companion;
    }


}
