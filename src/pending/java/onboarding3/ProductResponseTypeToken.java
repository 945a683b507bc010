package onboarding3;

import reflection.TypeHolder;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct;

/**
 * Subclassing fixes PsMqttResponseProduct as the type argument that getType() returns to Gson.
 */
public final class ProductResponseTypeToken extends TypeHolder<PsMqttResponseProduct> {
}
