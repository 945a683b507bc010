/*
 * Checks a pair whose second value is a version state. When the data is not ready and its status
 * is not "UPDATING", it returns Single.error(UPGRADE_NOT_READY); otherwise it wraps the same pair
 * in Single.just. That error is the one ErrorRetryFunction kind 0 answers with a 500 ms timer.
 */
package app.provisioning;

import io.reactivex.rxjava3.core.Single;

import kotlin.Pair;
import checks.Checks;
import app.errors2.UpgradeNotReadyError;

import io.reactivex.rxjava3.functions.Function;

import net.rensatix.platform.data.models.ota.PsVersionStateResponse;

public final class VersionReadyMapper implements Function {
  public static final VersionReadyMapper INSTANCE = new VersionReadyMapper();

  @Override
  public final Object apply(Object object) {
    Pair pair = (Pair) object;
    Checks.checkParameter(pair, "it");
    // A not-ready state whose status is "UPDATING" still passes through, so an update in progress
    // is not treated as not ready.
    if (!((PsVersionStateResponse) pair.getSecond()).getData().getReady() && !Checks.areEqual(((PsVersionStateResponse) pair.getSecond()).getData().getStatus(), "UPDATING")) {
      return Single.error(UpgradeNotReadyError.UPGRADE_NOT_READY);
    }
    return Single.just(pair);
  }
}
