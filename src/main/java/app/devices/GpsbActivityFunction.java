/*
 * Turns one input into a reactive result, with the branch chosen by the mode fixed at
 * construction. Mode 1 takes a locally stored GPS activity and posts a request holding the start
 * value and the offset to the API. It feeds the response through ActivityFetcher and
 * GpsbActivityMapper, and returns an Observable that emits the local activity, as a domain value,
 * before the remote one. Every other mode takes a Throwable and returns the fallback Single that
 * GpsbProductRepository.activityOrError builds from the same repository, thing name, start and
 * offset.
 */
package app.devices;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.api.services.PsApiGpsbService;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivity;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityKt;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityResponse;
import kotlin.jvm.internal.Intrinsics;

public final class GpsbActivityFunction implements io.reactivex.rxjava3.functions.Function {
    /**
     * Only the value 1 selects the local-then-remote branch; 0 and every other value select the
     * error fallback.
     */
    public final int mode;
    public final GpsbProductRepository repository;
    public final String thingName;
    public final String start;
    /**
     * Set to -31 by the constructor whatever the caller passes, and used unchanged in both the
     * request body and the fallback call.
     */
    public final int offset;

    public GpsbActivityFunction(GpsbProductRepository repository, String thingName, String start, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.thingName = thingName;
        this.start = start;
        this.offset = -31;
    }

    @Override
    public final Object apply(Object obj) {
        // Cases 0 and default make the same activityOrError call, so the fallback does not depend
        // on which non-1 mode is set.
        switch (this.mode) {
            case 0: {
                Throwable error = (Throwable) obj;
                Single fallback;
                switch (this.mode) {
                    case 0:
                        Intrinsics.checkNotNullParameter(error, "it");
                        // The fallback gets the thing name, start and offset that mode 1 would
                        // send, so both branches ask about the same range.
                        fallback = GpsbProductRepository.activityOrError(this.repository, error, this.thingName, this.start, this.offset);
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(error, "it");
                        fallback = GpsbProductRepository.activityOrError(this.repository, error, this.thingName, this.start, this.offset);
                        break;
                }
                return fallback;
            }
            case 1: {
                PsGpsbActivity localData = (PsGpsbActivity) obj;
                // A null local activity fails here with a NullPointerException before any request
                // is built.
                Intrinsics.checkNotNullParameter(localData, "localData");
                PsApiGpsbService gpsbService = this.repository.apiService;
                Intrinsics.checkNotNullParameter(this.start, "start");
                // The body has two members, for example {"start": <start>, "offset": -31}, and
                // goes with the thing name to getAllGpsbActivity.
                JsonObject body = new JsonObject();
                body.addProperty("start", this.start);
                body.addProperty("offset", this.offset);
                Single<PsGpsbActivityResponse> allGpsbActivity = gpsbService.getAllGpsbActivity(this.thingName, body);
                // onErrorComplete turns a failed request or a failing fetcher into an empty
                // completion, so subscribers still get the local value and a normal completion
                // instead of an error.
                Maybe remoteActivity = ((Single) allGpsbActivity)
                        .flatMap(new ActivityFetcher(this.start, this.offset, this.thingName, localData, this.repository, 0))
                        .onErrorComplete();
                // Emit the locally stored activity first, then the fetched one
                return remoteActivity.map(GpsbActivityMapper.instance).toObservable()
                        .startWith(io.reactivex.rxjava3.core.Observable.just(PsGpsbActivityKt.toDomain(localData)));
            }
            default: {
                Throwable error = (Throwable) obj;
                Single fallback;
                switch (this.mode) {
                    case 0:
                        Intrinsics.checkNotNullParameter(error, "it");
                        fallback = GpsbProductRepository.activityOrError(this.repository, error, this.thingName, this.start, this.offset);
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(error, "it");
                        fallback = GpsbProductRepository.activityOrError(this.repository, error, this.thingName, this.start, this.offset);
                        break;
                }
                return fallback;
            }
        }
    }
}
