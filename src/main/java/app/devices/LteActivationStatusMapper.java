/*
 * Persists an MQTT activation status update for a collar and then re-emits the update. The status
 * name and thing name go to the collar DAO through a deferred task, and the response follows once
 * that write completes.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import app.data.dao.LteCollarDaoImpl;
import app.data.dao.TwoStringDeleteTask;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Flowable;
import net.rensatix.platform.data.models.lte.PsLteActivationStatus;
import net.rensatix.platform.data.models.lte.PsLteMqttActivationStatusResponse;

public final class LteActivationStatusMapper implements Function {
    public final CollarRepository repository;

    public LteActivationStatusMapper(CollarRepository lteCollarRepository) {
        this.repository = lteCollarRepository;
    }

    @Override // app.functions.Function
    public final Object apply(Object obj) {
        PsLteActivationStatus activationStatus;
        PsLteMqttActivationStatusResponse response = (PsLteMqttActivationStatusResponse) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        PsLteActivationStatus status = response.getData().getActivationStatus();
        // A missing status is stored as DEACTIVATED, so a message without the field marks the
        // collar deactivated instead of failing on name().
        if (status == null) {
            activationStatus = PsLteActivationStatus.DEACTIVATED;
        } else {
            activationStatus = status;
        }
        return Completable.fromCallable(new TwoStringDeleteTask((LteCollarDaoImpl) this.repository.collarDao, activationStatus.name(), response.getData().getThingName(), 1)).andThen(Flowable.just(response));
    }
}
