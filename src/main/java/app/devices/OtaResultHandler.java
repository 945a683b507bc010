/*
 * Maps the result of starting an LTE collar OTA to a Single of a result. Success and
 * AlreadyInProgress pass straight through, while CollarIsUndocked and GenericError are emitted
 * only after the upstream Completable completes. For BaseIsOutOfDate it looks up the cradle that
 * holds the collar through the repository's cradle list, maps it through ResponseMapper2 and
 * OutOfDateMapper, and lets OutOfDateRetryMapper run upstream before emitting. Any other result
 * throws KindException.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult;
import kotlin.jvm.internal.Intrinsics;

public final class OtaResultHandler implements io.reactivex.rxjava3.functions.Function {
    public final PsLteCollar collar;
    public final io.reactivex.rxjava3.core.Completable upstream;

    public final CollarRepository repository;

    @Override
    public final Object apply(Object obj) {
        PsLteInitiateCollarOtaResult psLteInitiateCollarOtaResult = (PsLteInitiateCollarOtaResult) obj;
        Intrinsics.checkNotNullParameter(psLteInitiateCollarOtaResult, "otaResult");
        PsLteInitiateCollarOtaResult.Success success = PsLteInitiateCollarOtaResult.Success.INSTANCE;
        if (Intrinsics.areEqual(psLteInitiateCollarOtaResult, success)) {
            // Success is compared with its singleton, so only that instance matches, and it is
            // returned as it is.
            io.reactivex.rxjava3.core.Single just = io.reactivex.rxjava3.core.Single.just(success);
            Intrinsics.checkNotNullExpressionValue(just, "just(...)");
            return just;
        }
        PsLteInitiateCollarOtaResult.CollarIsUndocked collarIsUndocked = PsLteInitiateCollarOtaResult.CollarIsUndocked.INSTANCE;
        if (Intrinsics.areEqual(psLteInitiateCollarOtaResult, collarIsUndocked)) {
            // If upstream fails, its error replaces the CollarIsUndocked value.
            return upstream.andThen(io.reactivex.rxjava3.core.Single.just(collarIsUndocked));
        }
        // This case is matched by type rather than by equality, so any BaseIsOutOfDate instance
        // takes this path.
        if (psLteInitiateCollarOtaResult instanceof PsLteInitiateCollarOtaResult.BaseIsOutOfDate) {
            String thingName = collar.getThingName();
            CollarRepository collarRepository = repository;
            collarRepository.getClass();
            Intrinsics.checkNotNullParameter(thingName, "thingName");
            // Mode 1 of OnboardingClickHandler picks the cradle whose connected collar is this
            // collar, or errors with CradleNotFoundError, which ends this branch before upstream
            // runs.
            io.reactivex.rxjava3.core.Single flatMap = collarRepository.apiService.getLteCradlesList().flatMap(new OnboardingClickHandler(thingName, 1));
            Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
            io.reactivex.rxjava3.core.Single flatMap2 = flatMap.map(ResponseMapper2.LTE_CRADLE_BLE_MODEL).map(OutOfDateMapper.INSTANCE).flatMap(new OutOfDateRetryMapper(upstream));
            Intrinsics.checkNotNullExpressionValue(flatMap2, "flatMap(...)");
            return flatMap2;
        }
        PsLteInitiateCollarOtaResult.GenericError genericError = PsLteInitiateCollarOtaResult.GenericError.INSTANCE;
        if (Intrinsics.areEqual(psLteInitiateCollarOtaResult, genericError)) {
            return upstream.andThen(io.reactivex.rxjava3.core.Single.just(genericError));
        }
        if (Intrinsics.areEqual(psLteInitiateCollarOtaResult, PsLteInitiateCollarOtaResult.AlreadyInProgress.INSTANCE)) {
            io.reactivex.rxjava3.core.Single just4 = io.reactivex.rxjava3.core.Single.just(psLteInitiateCollarOtaResult);
            Intrinsics.checkNotNullExpressionValue(just4, "just(...)");
            return just4;
        }
        // Reached only by a result that is none of the five handled cases.
        throw new androidx.fragment.app.KindException(11);
    }

    public OtaResultHandler(Completable completable, CollarRepository collarRepository, PsLteCollar psLteCollar) {
        upstream = completable;
        repository = collarRepository;
        collar = psLteCollar;
    }
}
