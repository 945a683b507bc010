/*
 * Converts a parsed MQTT product response into a PsLteProductFound holding the thing name and
 * product type. The shared INSTANCE keeps no state, so one object serves every stream that uses
 * it.
 */
package app.cradle.state;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteProductFound;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct;

public final class ProductFoundMapper implements Function {
    public static final ProductFoundMapper INSTANCE = new ProductFoundMapper();

    @Override
    public final Object apply(Object obj) {
        PsMqttResponseProduct psMqttResponseProduct = (PsMqttResponseProduct) obj;
        Intrinsics.checkNotNullParameter(psMqttResponseProduct, "it");
        String thingName = psMqttResponseProduct.getData().getThingName();
        // An identifier the lookup does not recognize gives null and falls back to GPSLTE_COLLAR,
        // so the result never carries a null product type.
        PsProductType findByProductIdentifier = PsProductType.Companion.findByProductIdentifier(psMqttResponseProduct.getData().getProductType());
        if (findByProductIdentifier == null) {
            findByProductIdentifier = PsProductType.GPSLTE_COLLAR;
        }
        return new PsLteProductFound(thingName, findByProductIdentifier);
    }
}
