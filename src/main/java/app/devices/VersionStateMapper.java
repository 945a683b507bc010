/*
 * Maps a version-state response for one collar into a Completable. It stores the response's
 * version, upgrade, status and estimated time remaining, plus a current timestamp in seconds,
 * through the collar DAO.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import app.data.dao.LteCollarDaoImpl;
import app.data.dao.ScheduleInsertTask;
import kotlin.jvm.internal.Intrinsics;
import app.util3.TimeUtilsKt;
import io.reactivex.rxjava3.functions.Function;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;

public final class VersionStateMapper implements Function {
    public final CollarRepository store;
    public final String thingName;

    public VersionStateMapper(CollarRepository collarRepository, String str) {
        this.store = collarRepository;
        this.thingName = str;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        PsVersionStateResponse psVersionStateResponse = (PsVersionStateResponse) obj;
        Intrinsics.checkNotNullParameter(psVersionStateResponse, "response");
        PsVersionStateResponse.Data data = psVersionStateResponse.getData();
        // The timestamp is taken now, when apply runs. The insert task itself runs only on
        // subscription and again on each resubscription. The cast requires the DAO to be an
        // LteCollarDaoImpl.
        return Completable.fromCallable(new ScheduleInsertTask((LteCollarDaoImpl) this.store.collarDao, data.getVersion(), data.getUpgrade(), data.getStatus(), data.getEstimatedTimeRemaining(), app.util3.TimestampsKt.currentTimestampSeconds(), this.thingName));
    }
}
