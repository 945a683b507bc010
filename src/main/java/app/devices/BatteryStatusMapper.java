/*
 * Turns an LTE MQTT battery status response into an Observable for a flatMap step. When the
 * response carries battery data, it runs a StatementCallTask built from the LTE collar DAO, the
 * level, the status and the thing name, and then emits the response once that task completes.
 * Without battery data it returns Observable.never(), which emits nothing and never completes.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import app.data.dao.LteCollarDaoImpl;
import app.data.dao.RatingTableDao;
import app.data.dao.StatementCallTask;
import net.rensatix.platform.data.models.lte.PsLteMqttBatteryStatusResponse;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryStatusMapper implements io.reactivex.rxjava3.functions.Function {
    public final CollarRepository lteService;

    @Override
    public final Object apply(Object obj) {
        PsLteMqttBatteryStatusResponse psLteMqttBatteryStatusResponse = (PsLteMqttBatteryStatusResponse) obj;
        Intrinsics.checkNotNullParameter(psLteMqttBatteryStatusResponse, "response");
        if (psLteMqttBatteryStatusResponse.getData().getBattery() != null) {
            RatingTableDao ratingTableDao = lteService.collarDao;
            String thingName = psLteMqttBatteryStatusResponse.getData().getThingName();
            String status = psLteMqttBatteryStatusResponse.getData().getBattery().getStatus();
            Integer level = psLteMqttBatteryStatusResponse.getData().getBattery().getLevel();
            // The repository's collarDao must be an LteCollarDaoImpl; any other implementation
            // fails here with ClassCastException.
            LteCollarDaoImpl lteCollarDaoImpl = (LteCollarDaoImpl) ratingTableDao;
            // getClass() throws NullPointerException on a null DAO before the task is built.
            lteCollarDaoImpl.getClass();
            StatementCallTask statementCallTask = new StatementCallTask(lteCollarDaoImpl, level, status, thingName);
            return Completable.fromCallable(statementCallTask).andThen(io.reactivex.rxjava3.core.Observable.just(psLteMqttBatteryStatusResponse));
        }
        io.reactivex.rxjava3.core.Observable never = io.reactivex.rxjava3.core.Observable.never();
        return never;
    }

    public BatteryStatusMapper(CollarRepository collarRepository) {
        lteService = collarRepository;
    }
}
