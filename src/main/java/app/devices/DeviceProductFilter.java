/*
 * Stream predicate for OTA progress messages, used by UpgradeRepository.filterUpgradeProducts. A
 * message passes when its product type equals the identifier of any listed product type. When no
 * product types are listed, it passes when its thing name is listed or when the thing-name list is
 * empty.
 */
package app.devices;

import io.reactivex.rxjava3.functions.Predicate;
import app.ui.widget.NullChecks;
import java.util.Collection;
import java.util.List;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.ota.PsMqttOtaProgressResponse;

public final class DeviceProductFilter implements Predicate {

    public final List productTypes;
    public final List thingNames;

    public DeviceProductFilter(List productTypes, List thingNames) {
        this.productTypes = productTypes;
        this.thingNames = thingNames;
    }

    @Override
    public final boolean test(Object data) {
        PsMqttOtaProgressResponse.Data data2 = (PsMqttOtaProgressResponse.Data) data;
        NullChecks.checkParameter(data2, "data");
        List list = this.productTypes;
        // Match on product type first; with no product types given, fall back to the thing names.
        boolean z = list instanceof Collection;
        if (!z || !list.isEmpty()) {
            for (Object obj : list) {
                if (NullChecks.areEqual(data2.getProductType(), ((PsProductType) obj).getProductIdentifier())) {
                    return true;
                }
            }
        }
        // A non-empty type list reaches this line only when nothing matched, and then the result
        // is false. For example, with no types and thing names ["a"], a message for "a" passes and
        // one for "b" is rejected.
        return list.isEmpty() && (this.thingNames.contains(data2.getThingName()) || this.thingNames.isEmpty());
    }
}
