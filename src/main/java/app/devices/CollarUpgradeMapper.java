/*
 * Turns an OTA progress update plus the current collar list into an Observable that writes the
 * update into the collar store. It finds the first collar whose thing name equals the update's,
 * then builds a ScheduleInsertTask from the update's version, upgrade, status and estimated time
 * remaining, the current timestamp in seconds, and that thing name.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import checks.NullChecks;
import app.data.dao.LteCollarDaoImpl;
import app.data.dao.LteCollarDaoImpl;
import app.data.dao.ScheduleInsertTask;
import io.reactivex.rxjava3.functions.Function;
import app.util3.TimeUtilsKt;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.ota.PsMqttOtaProgressResponse;

public final class CollarUpgradeMapper implements Function {
    public final PsMqttOtaProgressResponse.Data progress;
    public final CollarRepository repository;

    public CollarUpgradeMapper(PsMqttOtaProgressResponse.Data data, CollarRepository lteCollarRepository) {
        this.progress = data;
        this.repository = lteCollarRepository;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List)obj;

        NullChecks.checkParameterNotNull(list, "collars");
        Iterator iterator = list.iterator();
        io.reactivex.rxjava3.core.Observable result = null;
        PsMqttOtaProgressResponse.Data data = this.progress;
        // First collar whose thing name matches the progress update
        Object firstOrNull = null;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (NullChecks.areEqual(((PsLteCollar)next).getThingName(), data.getThingName())) {
                firstOrNull = next;
                break;
            }
        }

        PsLteCollar collar = (PsLteCollar)firstOrNull;
        if (collar!=null) {
            LteCollarDaoImpl collarDao = (LteCollarDaoImpl) this.repository.collarDao;
            String thingName = collar.getThingName();
            String currentVersion = data.getVersion();
            String availableVersion = data.getUpgrade();
            String status = data.getStatus();
            Double estimatedTimeRemaining = data.getEstimatedTimeRemaining();
            long timestamp = TimeUtilsKt.currentTimestampSeconds();
            LteCollarDaoImpl daoImpl = (LteCollarDaoImpl)collarDao;
            daoImpl.getClass();
            ScheduleInsertTask task = new ScheduleInsertTask(daoImpl, currentVersion, availableVersion, status, estimatedTimeRemaining, timestamp, thingName);
            // fromCallable runs the insert task only when subscribed. andThen emits a single Unit
            // after the task completes, and an error from the task ends the stream without
            // emitting a Unit.
            result = Completable.fromCallable(task).andThen(io.reactivex.rxjava3.core.Observable.just(Unit.INSTANCE));
        }
        // With no matching collar the result is Observable.never, which neither emits nor
        // completes, so whatever is waiting on this update keeps waiting.
        if (result==null) {
            result = io.reactivex.rxjava3.core.Observable.never();
            NullChecks.checkExpressionNotNull(result, "never(...)");
        }
        return result;
    }
}
