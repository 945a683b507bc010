/*
 * Runs on every subscription to the Single it backs. It sends the schedule body through the door
 * repository's API service and wraps that call with AppUtilsKt.ioToMainSingle. It then subscribes
 * a ScheduleResponseConsumer for the result and an ErrorConsumer2 for failures, and both receive
 * the same emitter.
 */
package app.devices;

import io.reactivex.rxjava3.core.SingleEmitter;
import app.util3.AppUtilsKt;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.TimeZone;

/**
 * Sends the schedule request when subscribed and forwards the outcome to the emitter. The emitter
 * must be a SingleEmitter, or the cast below throws.
 */
public final class ScheduleSubscriber implements io.reactivex.rxjava3.core.SingleOnSubscribe {
    public final int mode;
    public final DoorRepository repository;
    public final JsonObject scheduleBody;
    public final String thingName;
    public final TimeZone doorTimeZone;

    /**
     * The mode is the last parameter; the repository, body, thing name and time zone are captured
     * for later subscriptions.
     */
    public ScheduleSubscriber(DoorRepository doorRepository, JsonObject jsonObject, String str, TimeZone timeZone, int i) {
        this.mode = i;
        this.repository = doorRepository;
        this.scheduleBody = jsonObject;
        this.thingName = str;
        this.doorTimeZone = timeZone;
    }

    // Mode 0 edits an existing schedule, any other mode creates a new one.
    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        switch (this.mode) {
            case 0:
                {
                    // These null checks run at each subscription and throw before any request is
                    // sent.
                    Intrinsics.checkNotNullParameter(this.repository, "this$0");
                    Intrinsics.checkNotNullParameter(this.scheduleBody, "$scheduleBody");
                    Intrinsics.checkNotNullParameter(this.thingName, "$thingName");
                    Intrinsics.checkNotNullParameter(this.doorTimeZone, "$doorTimeZone");
                    SingleEmitter singleEmitterAdapter = (SingleEmitter) emitter;
                    // The edit path passes mode 1 to both consumers. ScheduleResponseConsumer
                    // handles modes 0 and 1 identically.
                    AppUtilsKt.ioToMainSingle(this.repository.apiService.editSchedule(this.scheduleBody)).subscribe(new ScheduleResponseConsumer(this.repository, this.thingName, this.doorTimeZone, singleEmitterAdapter, 1), new ErrorConsumer2(singleEmitterAdapter, 1));
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(this.repository, "this$0");
                    Intrinsics.checkNotNullParameter(this.scheduleBody, "$scheduleBody");
                    Intrinsics.checkNotNullParameter(this.thingName, "$thingName");
                    Intrinsics.checkNotNullParameter(this.doorTimeZone, "$doorTimeZone");
                    SingleEmitter singleEmitterAdapter = (SingleEmitter) emitter;
                    // The create path passes mode 0 to both consumers, sharing the same emitter.
                    AppUtilsKt.ioToMainSingle(this.repository.apiService.createSchedule(this.scheduleBody)).subscribe(new ScheduleResponseConsumer(this.repository, this.thingName, this.doorTimeZone, singleEmitterAdapter, 0), new ErrorConsumer2(singleEmitterAdapter, 0));
                    return;
                }
        }
    }
}
