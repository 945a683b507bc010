/*
 * Runs the given Completable and then emits the BaseIsOutOfDate value it received, so the value
 * arrives only after the Completable completes, and an error from the Completable replaces the
 * value.
 */
package app.devices;

import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult;
import kotlin.jvm.internal.Intrinsics;

public final class OutOfDateRetryMapper implements io.reactivex.rxjava3.functions.Function {
    public final io.reactivex.rxjava3.core.Completable upstream;

    @Override
    public final Object apply(Object obj) {
        PsLteInitiateCollarOtaResult.BaseIsOutOfDate baseIsOutOfDate = (PsLteInitiateCollarOtaResult.BaseIsOutOfDate) obj;
        Intrinsics.checkNotNullParameter(baseIsOutOfDate, "it");
        return this.upstream.andThen(io.reactivex.rxjava3.core.Single.just(baseIsOutOfDate));
    }

    public OutOfDateRetryMapper(io.reactivex.rxjava3.core.Completable completable) {
        upstream = completable;
    }
}
