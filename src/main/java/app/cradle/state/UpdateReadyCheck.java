/*
 * Lets a pair through only when the version state in its second slot reports ready or has a status
 * of exactly "UPDATING", compared case-sensitively. Otherwise it emits BaseUnitNotReadyError, the
 * error that RetryErrorHandler mode 0 answers with a 500 ms delay.
 */
package app.cradle.state;

import tuples.ValuePair;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import model.errors.BaseUnitNotReadyError;

import net.rensatix.platform.data.models.ota.PsVersionStateResponse;

public final class UpdateReadyCheck implements Function {
    public static final UpdateReadyCheck INSTANCE = new UpdateReadyCheck();

    @Override
    public final Object apply(Object obj) {
        ValuePair pair = (ValuePair) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        PsVersionStateResponse psVersionStateResponse = (PsVersionStateResponse) pair.second;
        return (psVersionStateResponse.getData().getReady() || Intrinsics.areEqual(psVersionStateResponse.getData().getStatus(), "UPDATING")) ? io.reactivex.rxjava3.core.Single.just(pair) : io.reactivex.rxjava3.core.Single.error(BaseUnitNotReadyError.INSTANCE);
    }
}
