package app.devices;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.TimeZone;

/**
 * The door's schedule request for Single.defer: each subscription builds a fresh request that
 * sends scheduleBody (ScheduleSubscriber: mode 0 edits the schedule, any other mode creates it).
 */
public final class DoorScheduleSupplier implements Supplier<SingleSource<Object>> {
    public final DoorRepository repository;
    public final JsonObject scheduleBody;
    public final String thingName;
    public final TimeZone doorTimeZone;
    public final int mode;

    public DoorScheduleSupplier(DoorRepository repository, JsonObject scheduleBody, String thingName, TimeZone doorTimeZone, int mode) {
        this.repository = repository;
        this.scheduleBody = scheduleBody;
        this.thingName = thingName;
        this.doorTimeZone = doorTimeZone;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SingleSource<Object> get() {
        return Single.create(new ScheduleSubscriber(repository, scheduleBody, thingName, doorTimeZone, mode));
    }
}
