/*
 * Maps each NetworkResponse in an RxJava stream by tagging it with a zone ID and online flag fixed
 * at construction. apply casts the input and delegates to withZoneId, which does the null checks
 * and reads the ID. The fields are final, so one instance gives the same zone and flag to every
 * response it maps.
 */
package app.obledex;

import app.util3.CommonUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.api.retrofit.NetworkResponse;

/**
 * Passes a NetworkResponse to CommonUtils.mapScheduleResponse together with this zone's ID and the online
 * flag. Every kind takes the same path, so kind does not change the result.
 */
public final class ZoneResponseMapper implements Function {

    /**
     * Not checked for null in the constructor; a null zone fails with NullPointerException when
     * withZoneId calls getID.
     */
    public final TimeZone timeZone;
    public final boolean online;
    public final int kind;

    public ZoneResponseMapper(TimeZone timeZone, boolean bl, int n) {
        this.kind = n;
        this.timeZone = timeZone;
        this.online = bl;
    }

    /**
     * Rejects a null response through checkNotNullParameter before touching the zone, then returns
     * whatever mapScheduleResponse produces.
     */
    public final NetworkResponse withZoneId(NetworkResponse it) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((Object)it, (String)"it");
                // The ID is read on each call rather than stored, and checked for null before it
                // is passed on.
                String id = timeZone.getID();
                Intrinsics.checkNotNullExpressionValue((Object)id, (String)"getID(...)");
                return CommonUtils.mapScheduleResponse(it, id, online);
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object)it, (String)"it");
                String id = timeZone.getID();
                Intrinsics.checkNotNullExpressionValue((Object)id, (String)"getID(...)");
                return CommonUtils.mapScheduleResponse(it, id, online);
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Object)it, (String)"it");
                String id = timeZone.getID();
                Intrinsics.checkNotNullExpressionValue((Object)id, (String)"getID(...)");
                return CommonUtils.mapScheduleResponse(it, id, online);
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Object)it, (String)"it");
                String id = timeZone.getID();
                Intrinsics.checkNotNullExpressionValue((Object)id, (String)"getID(...)");
                return CommonUtils.mapScheduleResponse(it, id, online);
            }
            default: {
                Intrinsics.checkNotNullParameter((Object)it, (String)"it");
                String id = timeZone.getID();
                Intrinsics.checkNotNullExpressionValue((Object)id, (String)"getID(...)");
                return CommonUtils.mapScheduleResponse(it, id, online);
            }

        }
    }

    /**
     * Input that is not a NetworkResponse makes the cast throw ClassCastException before
     * withZoneId runs.
     */
    @Override
    public final Object apply(Object it) {
        switch (kind) {
            case 0: {
                final NetworkResponse networkResponse = (NetworkResponse) it;
                return withZoneId(networkResponse
                );
            }
            case 1: {
                final NetworkResponse networkResponse = (NetworkResponse) it;
                return withZoneId(networkResponse
                );
            }
            case 2: {
                final NetworkResponse networkResponse = (NetworkResponse) it;
                return withZoneId(networkResponse
                );
            }
            case 3: {
                final NetworkResponse networkResponse = (NetworkResponse) it;
                return withZoneId(networkResponse
                );
            }
            default: {
                final NetworkResponse networkResponse = (NetworkResponse) it;
                return withZoneId(networkResponse);
            }

        }
    }
}
