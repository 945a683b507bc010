/*
 * Consumes the NetworkResponse of a schedule request and completes a SingleEmitter with a
 * NetworkResponse of its own. On Success it replaces the local schedule rows for one thing name,
 * reads them back, maps them to the door's time zone and derives pet profiles, then emits both as
 * a pair. ApiError and NetworkError are copied into new instances and emitted through onSuccess as
 * well, so none of these branches signals a Single error. Both modes run identical code.
 */
package app.devices;

import app.data.dao.CsdScheduleEventDao;
import app.network.ApiError;
import app.network.NetworkError;
import app.network.Success;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import net.rensatix.platform.api.retrofit.NetworkResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEventListResponse;

public final class ScheduleResponseConsumer implements Consumer {
    public final int mode;
    public final DoorRepository repository;
    public final String thingName;
    public final TimeZone timeZone;
    public final io.reactivex.rxjava3.core.SingleEmitter downstream;

    /**
     * The mode comes last, and the emitter is stored as the downstream field.
     */
    public ScheduleResponseConsumer(DoorRepository doorRepository, String str, TimeZone timeZone, SingleEmitter singleEmitterAdapter, int i) {
        this.mode = i;
        this.repository = doorRepository;
        this.thingName = str;
        this.timeZone = timeZone;
        this.downstream = singleEmitterAdapter;
    }

    // Replaces the stored schedule on success and forwards the result or error to the emitter.
    public final void handleScheduleResponse(NetworkResponse networkResponse) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(networkResponse, "response");
                if (networkResponse instanceof Success) {
                    ((CsdScheduleEventDao) this.repository.scheduleDao).deleteByThingName(this.thingName);
                    List<PsCSDScheduleEvent> scheduleEventList = ((PsCSDScheduleEventListResponse) ((Success) networkResponse).body).getScheduleEventList();
                    CsdScheduleEventDao scheduleDao = (CsdScheduleEventDao) this.repository.scheduleDao;
                    scheduleDao.insertAll(scheduleEventList);
                    // The list is read back from the DAO rather than taken from the response, then
                    // mapped with the door's time zone. The pet profiles are derived from that
                    // mapped list.
                    List mapTimeZones = DoorRepository.mapTimeZones(this.repository, scheduleDao.getByThingName(this.thingName), this.timeZone);
                    HashMap petProfiles = DoorRepository.mapSchedulePetProfiles(this.repository, mapTimeZones);
                    ((SingleEmitter) this.downstream).onSuccess(new Success(new kotlin.Pair(mapTimeZones, petProfiles)));
                    return;
                } else if (networkResponse instanceof ApiError) {
                    ApiError apiError = (ApiError) networkResponse;
                    ((SingleEmitter) this.downstream).onSuccess(new ApiError(apiError.body, apiError.code));
                    return;
                } else if (networkResponse instanceof NetworkError) {
                    ((SingleEmitter) this.downstream).onSuccess(new NetworkError(((NetworkError) networkResponse).error));
                    return;
                } else {
                    return;
                }
            default:
                // Same steps as mode 0. The mode only tells whether a create or an edit request
                // produced the response.
                Intrinsics.checkNotNullParameter(networkResponse, "response");
                if (networkResponse instanceof Success) {
                    ((CsdScheduleEventDao) this.repository.scheduleDao).deleteByThingName(this.thingName);
                    List<PsCSDScheduleEvent> scheduleEventList2 = ((PsCSDScheduleEventListResponse) ((Success) networkResponse).body).getScheduleEventList();
                    CsdScheduleEventDao scheduleDao2 = (CsdScheduleEventDao) this.repository.scheduleDao;
                    scheduleDao2.insertAll(scheduleEventList2);
                    List mapTimeZones2 = DoorRepository.mapTimeZones(this.repository, scheduleDao2.getByThingName(this.thingName), this.timeZone);
                    HashMap petProfiles2 = DoorRepository.mapSchedulePetProfiles(this.repository, mapTimeZones2);
                    ((SingleEmitter) this.downstream).onSuccess(new Success(new kotlin.Pair(mapTimeZones2, petProfiles2)));
                    return;
                } else if (networkResponse instanceof ApiError) {
                    ApiError apiError2 = (ApiError) networkResponse;
                    ((SingleEmitter) this.downstream).onSuccess(new ApiError(apiError2.body, apiError2.code));
                    return;
                } else if (networkResponse instanceof NetworkError) {
                    ((SingleEmitter) this.downstream).onSuccess(new NetworkError(((NetworkError) networkResponse).error));
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                handleScheduleResponse((NetworkResponse) obj);
                return;
            default:
                handleScheduleResponse((NetworkResponse) obj);
                return;
        }
    }
}
