/*
 * Type token capturing PsSDTProduct, which PsSDTProductListDeserializer passes to
 * PsSDTProductKt.deserialize for every element.
 */
package net.rensatix.platform.data.models.fenbeno;

import com.google.gson.reflect.TypeToken;

public final class PsSDTProductListType extends TypeToken<PsSDTProduct> {
}
