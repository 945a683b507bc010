package app.cradle.state;

import app.common.Pair;
import app.rx.Function2;
import app.ui.widget.Intrinsics;

import model.errors.BaseUnitNotReadyError;

import net.rensatix.platform.data.models.ota.PsVersionStateResponse;

public final class UpdateReadyCheck implements Function2 {
    public static final UpdateReadyCheck INSTANCE = new UpdateReadyCheck();

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        PsVersionStateResponse psVersionStateResponse = (PsVersionStateResponse) pair.second;
        // The pair passes on when the unit is ready or its status is exactly "UPDATING". Otherwise
        // BaseUnitNotReadyError is raised, which mode 0 of RetryErrorHandler answers with a 500 ms
        // timer.
        return (psVersionStateResponse.getData().getReady() || Intrinsics.areEqual(psVersionStateResponse.getData().getStatus(), "UPDATING")) ? io.reactivex.rxjava3.core.J_2.just(pair) : io.reactivex.rxjava3.core.J_2.error(BaseUnitNotReadyError.INSTANCE);
    }
}
