/*
 * Lets a version-state response through only when it reports ready or a status of exactly
 * "UPDATING". Otherwise it fails with UpgradeNotReadyError, the error that shortDelayRetry waits
 * 500 ms on.
 */
package app.onboarding.rx;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.ota.PsVersionStateResponse;

import provisioning.errors.UpgradeNotReadyError;
import kotlin.jvm.internal.Intrinsics;

public final class VersionReadyMapper implements Function {
    public static final VersionReadyMapper INSTANCE = new VersionReadyMapper();

    @Override
    public final Object apply(Object obj) {
        PsVersionStateResponse response = (PsVersionStateResponse) obj;
        // areEqual accepts null, so a null status simply fails the match instead of throwing.
        if (response.getData().getReady() || Intrinsics.areEqual(response.getData().getStatus(), "UPDATING")) {
            return Single.just(response);
        }
        return Single.error(UpgradeNotReadyError.INSTANCE);
    }
}
