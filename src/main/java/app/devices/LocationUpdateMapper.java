/*
 * Turns each LTE location MQTT response into an Observable that re-emits the same response, first
 * storing its location on the matching collar unless the stored location is at least as recent.
 * The collar is read from the repository's DAO synchronously when apply runs, while the write runs
 * only once the returned Observable is subscribed.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import app.data.dao.LteCollarDaoImpl;
import app.data.dao.RatingTableDao;
import app.data.dao.TwoStringDeleteTask;
import kotlin.jvm.internal.Intrinsics;
import app.util3.TimeUtilsKt;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteLocation;
import net.rensatix.platform.data.models.lte.PsLteLocationDataConverter;
import net.rensatix.platform.data.models.lte.PsLteLocationSource;
import net.rensatix.platform.data.models.lte.PsLteMqttLocationUpdatedResponse;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

public final class LocationUpdateMapper implements Function {
    /**
     * Repository whose collarDao is used both to read the current collar and to write; it is cast
     * to LteCollarDaoImpl, so any other DAO type fails with ClassCastException.
     */
    public final CollarRepository source;

    public LocationUpdateMapper(CollarRepository lteCollarRepository) {
        this.source = lteCollarRepository;
    }

    public final Object apply(Object obj) {
        PsLteMqttLocationUpdatedResponse mqttLocationUpdatedResponse = (PsLteMqttLocationUpdatedResponse) obj;
        Intrinsics.checkNotNullParameter(mqttLocationUpdatedResponse, "response");
        // Copies the incoming current-location fields and tags the copy as coming from LTE, so the
        // stored value carries its source.
        PsLteLocation psLteLocation = new PsLteLocation(mqttLocationUpdatedResponse.getData().getCurrentLocation().getLat(), mqttLocationUpdatedResponse.getData().getCurrentLocation().getLng(), mqttLocationUpdatedResponse.getData().getCurrentLocation().getEscaped(), mqttLocationUpdatedResponse.getData().getCurrentLocation().getTimestamp(), mqttLocationUpdatedResponse.getData().getCurrentLocation().getQual(), PsLteLocationSource.Lte.INSTANCE);

        String timestamp = psLteLocation.getTimestamp();
        Long timestamp2 = null;
        // A null incoming timestamp stays null rather than being parsed, and the check below then
        // treats it as older than any stored time.
        Long time = timestamp != null ? TimeUtilsKt.parseDateOrNowWithDefaults(2, timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null).getTime() : null;
        CollarRepository lteCollarRepository = this.source;
        RatingTableDao lteCollarDao = lteCollarRepository.collarDao;
        String thingName = mqttLocationUpdatedResponse.getData().getThingName();
        // If there is no collar, no stored location or no stored timestamp, timestamp2 stays null,
        // which forces the write.
        PsLteCollar collar = ((LteCollarDaoImpl) lteCollarDao).getCollarByName(thingName);

        if (collar != null) {
            PsLteLocation currentLocation = collar.getCurrentLocation();
            if (currentLocation != null) {
                String timestamp3 = currentLocation.getTimestamp();
                if (timestamp3 != null) {
                    timestamp2 = TimeUtilsKt.parseDateOrNowWithDefaults(2, timestamp3, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null).getTime();
                }
            }
        }

        // The stored location is only replaced when the incoming one is newer.
        if (timestamp2 != null && (time == null || timestamp2.longValue() >= time.longValue())) {
            // For example, with a stored time of 1000 ms and an incoming time of 900 ms, or also
            // 1000 ms, the stored time wins and the response passes through with no write; ties
            // keep the stored value.
            return Observable.just(mqttLocationUpdatedResponse);
        }

        String thingName2 = mqttLocationUpdatedResponse.getData().getThingName();
        String fromPsLteLocation = PsLteLocationDataConverter.INSTANCE.fromPsLteLocation(psLteLocation);
        LteCollarDaoImpl daoImpl = (LteCollarDaoImpl) lteCollarRepository.collarDao;
        daoImpl.getClass();
        // The location is serialised to a string first, then handed with the thing name to the
        // task that works on the DAO.
        TwoStringDeleteTask task = new TwoStringDeleteTask(daoImpl, fromPsLteLocation, thingName2, 2);

        // fromCallable defers the task until subscription, and the response is emitted only after
        // the task completes; a failing task ends the stream with its error instead of emitting.
        Observable observable = Completable.fromCallable(task).andThen(Observable.just(mqttLocationUpdatedResponse));
        return observable;
    }
}
