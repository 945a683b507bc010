/*
 * RxJava Function that turns a stim-level status payload into an update of the matching pet collar
 * row. It returns an Observable that emits Unit once that update finishes.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import net.rensatix.platform.data.models.gpsb.PsGpsbStimLevelStatusResponse;
import app.data.dao.GpsbPetCollarDaoImpl;
import app.data.dao.PetCollarDao;
import app.data.dao.UpdateStatementTask;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StimLevelStatusMapper implements Function {
    public final GpsbProductRepository owner;

    public StimLevelStatusMapper(GpsbProductRepository gpsbGateway) {
        this.owner = gpsbGateway;
    }

    @Override
    public final Object apply(Object object) {
        PsGpsbStimLevelStatusResponse.Data data = (PsGpsbStimLevelStatusResponse.Data) object;
        Intrinsics.checkNotNullParameter(data, "it");
        PetCollarDao petCollarDao = this.owner.petCollarDao;
        String thingName = data.getThingName();
        String deviceId = data.getDeviceId();
        String reqStatus = data.getReqStatus();
        int staticLevel = data.getStaticLevel();
        GpsbPetCollarDaoImpl gpsbPetCollarDao = (GpsbPetCollarDaoImpl) petCollarDao;
        // The task takes staticLevel, reqStatus, thingName and deviceId from the payload;
        // petCollarDao must be a GpsbPetCollarDaoImpl or the cast above fails.
        UpdateStatementTask updateTask = new UpdateStatementTask(gpsbPetCollarDao, staticLevel, reqStatus, thingName, deviceId, 1);
        // fromCallable runs the update only on subscription; if it throws, the Observable errors
        // and no Unit is emitted.
        return Completable.fromCallable(updateTask)
                .andThen(Observable.just(Unit.INSTANCE));
    }
}
