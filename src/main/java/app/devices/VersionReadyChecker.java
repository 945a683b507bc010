/*
 * Gates on a firmware version state. The response passes through when it is ready or its status is
 * "UPDATING"; otherwise the Single fails with DoorNotReadyError.
 */
package app.devices;

import net.rensatix.platform.data.models.ota.PsVersionStateResponse;

import app.door.error.DoorNotReadyError;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

public final class VersionReadyChecker implements Function {

    public static final VersionReadyChecker INSTANCE = new VersionReadyChecker();

    @Override
    public final Object apply(Object o) {
        PsVersionStateResponse it = (PsVersionStateResponse) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // An update still in progress is accepted even when ready is false.
        if (it.getData().getReady() || Intrinsics.areEqual(it.getData().getStatus(), "UPDATING")) {
            return Single.just(it);
        }
        return Single.error(DoorNotReadyError.INSTANCE);
    }
}
