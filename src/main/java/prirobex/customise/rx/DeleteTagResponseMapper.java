/*
 * Turns a pet delete-tag response into an already completed Completable, so the response only
 * signals that the deletion finished.
 */
package prirobex.customise.rx;

import io.reactivex.rxjava3.core.Completable;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;



import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetDeleteTagResponse;

public final class DeleteTagResponseMapper implements Function {
    /**
     * Stateless shared instance; the response is only null-checked and otherwise ignored.
     */
    public static final DeleteTagResponseMapper INSTANCE = new DeleteTagResponseMapper();

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((PsMqttPetDeleteTagResponse) obj, "it");
        return Completable.complete();
    }
}
