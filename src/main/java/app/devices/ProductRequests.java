/*
 * Two static helpers that cast the given localizer to UpgradeRepository and run an upgrade check
 * with variant NONE. requestProduct calls checkUpgrades, and requestProductStream calls
 * checkUpgradesAndAct. Any other object type throws ClassCastException.
 */
package app.devices;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.prirobex.PsCSDProductVariant;

public abstract class ProductRequests {
    public static io.reactivex.rxjava3.core.Single requestProduct(Object localizer, PsProductType productType, String locationId) {
        return ((UpgradeRepository) localizer).checkUpgrades(productType, PsCSDProductVariant.NONE, locationId);
    }

    public static io.reactivex.rxjava3.core.Single requestProductStream(Object localizer, PsProductType productType, String locationId) {
        return ((UpgradeRepository) localizer).checkUpgradesAndAct(productType, PsCSDProductVariant.NONE, locationId);
    }
}
