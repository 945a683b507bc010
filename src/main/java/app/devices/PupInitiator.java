/*
 * Decides, from a firmware version state, whether to start a firmware update. While the state
 * reports the UPDATING status, it returns an already-finished empty result. Otherwise it calls the
 * API's initiatePup with the stored product and firmware ids. Both branches return a Single, so it
 * fits a flatMap.
 */
package app.devices;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.data.models.ota.PsVersionStatus;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

public final class PupInitiator implements Function {
    public final UpgradeRepository repository;
    public final String productId;
    public final String firmwareId;

    public PupInitiator(UpgradeRepository repository, String productId, String firmwareId) {
        this.repository = repository;
        this.productId = productId;
        this.firmwareId = firmwareId;
    }

    @Override
    public final Object apply(Object o) {
        PsVersionStateResponse it = (PsVersionStateResponse) o;
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(it.getData().getStatus(), PsVersionStatus.UPDATING.getValue())) {
            // Emits an empty result without any network call.
            Single just = Single.just(new PsWebServiceResult());
            Intrinsics.checkNotNullExpressionValue(just, "just(...)");
            return just;
        }
        return this.repository.apiService.initiatePup(this.productId, this.firmwareId);
    }
}
