/*
 * Extracts the data part of an all-tags response, used as the map step after the tag query.
 */
package prirobex.customise.rx;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetTagAllResponse;

public final class TagAllResponseDataMapper implements Function {
    /**
     * Stateless shared instance; a null response fails the null check before getData is called.
     */
    public static final TagAllResponseDataMapper INSTANCE = new TagAllResponseDataMapper();

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((PsMqttPetTagAllResponse) obj, "it");
        return ((PsMqttPetTagAllResponse) obj).getData();
    }
}
