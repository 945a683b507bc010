/*
 * Type token capturing PsSDTProduct, which PsSDTProductDeserializer passes to
 * PsSDTProductKt.deserialize for its single product.
 */
package net.rensatix.platform.data.models.fenbeno;

import com.google.gson.reflect.TypeToken;

public final class PsSDTProductType extends TypeToken<PsSDTProduct> {
}
