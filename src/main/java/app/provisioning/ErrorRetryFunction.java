/*
 * Supplies RxJava functions for delayed retries and for an online check during provisioning, with
 * one behaviour per static instance. The stream kinds 1 and 4 map a Flowable of errors through
 * flatMapSingle into the per-error kinds 0 and 3. Those answer a matching error with a timer and
 * any other error with Single.error, giving the Flowable-of-errors-to-Flowable shape that RxJava's
 * retryWhen takes. Kind 2 turns an offline product into HubOnlineTimeoutError, which is the error
 * kind 3 waits on.
 */
package app.provisioning;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Flowable;

import java.util.concurrent.TimeUnit;

import checks.Checks;

import io.reactivex.rxjava3.functions.Function;

import net.rensatix.platform.data.models.gpsb.PsGpsbProductKt;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse;

import app.errors2.HubOnlineTimeoutError;
import app.errors2.UpgradeNotReadyError;

public final class ErrorRetryFunction implements Function {
  /**
   * Kind 0: an UpgradeNotReadyError yields a 500 ms timer, and any other error passes on as
   * Single.error.
   */
  public static final ErrorRetryFunction SHORT_DELAY_RETRY = new ErrorRetryFunction(0);
  /**
   * Kind 1: maps a whole error stream through SHORT_DELAY_RETRY.
   */
  public static final ErrorRetryFunction LONG_DELAY_RETRY = new ErrorRetryFunction(1);
  /**
   * Kind 2: passes an online product response through and turns an offline one into
   * HUB_ONLINE_TIMEOUT.
   */
  public static final ErrorRetryFunction ONLINE_CHECK = new ErrorRetryFunction(2);
  /**
   * Kind 3: a HubOnlineTimeoutError yields a one-second timer, and any other error fails.
   */
  public static final ErrorRetryFunction DELAY_RETRY_ALT = new ErrorRetryFunction(3);
  /**
   * Kind 4: maps a whole error stream through DELAY_RETRY_ALT.
   */
  public static final ErrorRetryFunction ERROR_STREAM_RETRY = new ErrorRetryFunction(4);
  public final int kind;

  public ErrorRetryFunction(int i) {
    this.kind = i;
  }

  /**
   * Kind 0 has its own branch. Every other kind, in practice 3, takes the default and waits on
   * HubOnlineTimeoutError instead.
   */
  public final SingleSource retryWithDelay(Throwable error) {
    switch (this.kind) {
      case 0:
        Checks.checkParameter(error, "error");
        if (error instanceof UpgradeNotReadyError) {
          return Single.timer(500L, TimeUnit.MILLISECONDS);
        }
        return Single.error(error);
      default:
        Checks.checkParameter(error, "error");
        if (error instanceof HubOnlineTimeoutError) {
          return Single.timer(1L, TimeUnit.SECONDS);
        }
        return Single.error(error);
    }
  }

  @Override
  public final Object apply(Object object) {
    Flowable singleFlatMap;
    switch (this.kind) {
      case 0:
        return retryWithDelay((Throwable) object);
      case 1:
        Flowable errorStream = (Flowable) object;
        // The outer case fixes kind at 1 here, so the stream always goes through
        // SHORT_DELAY_RETRY.
        switch (this.kind) {
          case 1:
            Checks.checkParameter(errorStream, "errorStream");
            singleFlatMap = errorStream.flatMapSingle(SHORT_DELAY_RETRY);
            break;
          default:
            Checks.checkParameter(errorStream, "errorStream");
            singleFlatMap = errorStream.flatMapSingle(DELAY_RETRY_ALT);
            break;
        }
        return singleFlatMap;
      case 2:
        PsGpsbProductResponse psGpsbProductResponse = (PsGpsbProductResponse) object;
        Checks.checkParameter(psGpsbProductResponse, "product");
        // An online product yields Single.just of the same response. An offline one yields
        // HUB_ONLINE_TIMEOUT, which DELAY_RETRY_ALT answers with a one-second timer.
        if (PsGpsbProductKt.isOnline(psGpsbProductResponse.getProduct())) {
          return Single.just(psGpsbProductResponse);
        }
        return Single.error(HubOnlineTimeoutError.HUB_ONLINE_TIMEOUT);
      case 3:
        return retryWithDelay((Throwable) object);
      default:
        Flowable errorStream2 = (Flowable) object;
        // This branch is reached by kind 4 or by any kind outside 0 to 3. None of these is 1, so
        // DELAY_RETRY_ALT is used.
        switch (this.kind) {
          case 1:
            Checks.checkParameter(errorStream2, "errorStream");
            singleFlatMap = errorStream2.flatMapSingle(SHORT_DELAY_RETRY);
            break;
          default:
            Checks.checkParameter(errorStream2, "errorStream");
            singleFlatMap = errorStream2.flatMapSingle(DELAY_RETRY_ALT);
            break;
        }
        return singleFlatMap;
    }
  }
}
