/*
 * Maps a Throwable from an RxJava stream to a result value, and the constructor's integer chooses
 * the mapping. Variant 0 yields a (false, null) pair. Variant 1 turns Retrofit HTTP status codes
 * into OTA-initiation outcomes. Any other variant yields the firmware GenericError.
 */
package app.devices;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.lte.PsLteCollarFirmwareResult;
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult;
import retrofit2.HttpException;

public final class ActivationErrorMapper implements Function {
    // Selects which of the shared error mappings this instance applies.
    public final int classId;

    public ActivationErrorMapper(int i) {
        this.classId = i;
    }

    @Override // app.functions.Function
    public final Object apply(Object obj) {
        int i = this.classId;
        Throwable throwable = (Throwable) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(throwable, "it");
                return new Pair(Boolean.FALSE, null);
            case 1:
                Intrinsics.checkNotNullParameter(throwable, "it");
                // Only the rxjava3 adapter's HttpException is inspected, so any other throwable
                // leaves the status code null and falls through to GenericError.
                HttpException httpException = throwable instanceof retrofit2.adapter.rxjava3.HttpException ? (retrofit2.adapter.rxjava3.HttpException) throwable : null;
                Integer valueOf = httpException != null ? Integer.valueOf(httpException.code()) : null;
                // The nested checks map status codes as follows: 409 gives AlreadyInProgress, 422
                // gives CollarIsUndocked, 428 gives a new BaseIsOutOfDate, and anything else, such
                // as 500, gives GenericError.
                if (valueOf == null || valueOf.intValue() != 409) {
                    if (valueOf == null || valueOf.intValue() != 422) {
                        if (valueOf != null && valueOf.intValue() == 428) {
                            return new PsLteInitiateCollarOtaResult.BaseIsOutOfDate();
                        }
                        return PsLteInitiateCollarOtaResult.GenericError.INSTANCE;
                    }
                    return PsLteInitiateCollarOtaResult.CollarIsUndocked.INSTANCE;
                }
                return PsLteInitiateCollarOtaResult.AlreadyInProgress.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(throwable, "it");
                return PsLteCollarFirmwareResult.GenericError.INSTANCE;
        }
    }
}
