/*
 * Turns the results and errors of the provisioning view model's Rx subscriptions into updates of
 * that model's LiveData fields, disposable sets and follow-up subscriptions. accept is the single
 * entry point: error kinds go to handleError, the timer-tick kinds 10, 18 and 19 drop the tick
 * value and go to updateState, and the remaining kinds handle their value inline. Kind 14 creates
 * further instances of this class, kinds 19 and 20, as the callbacks of the 400-second timeout it
 * starts.
 */
package app.provisioning;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.maps.model.LatLng;
import com.polidea.rxandroidble3.scan.ScanResult;

import app.util3.AppUtilsKt;
import app.util3.CsdUtilsKt;

import app.dispatch2.DispatchConsumer;

import tasks.ModelRunnable;

import app.schedule.ui.ActionConsumer;

import app.errors2.MissingHubLocationError;
import app.errors2.NullThingNameError;

import app.logging.Forest;
import app.logging.TreeBroadcaster;

import app.navigation.GpsBasicProducts;

import app.either.Left;
import app.either.Right;

import network.NetworkException;

import device2.ProvisioningState;

import onboarding.state.InvalidNetworkCredentials;
import onboarding.state.Unknown;

import kotlin.Pair;
import kotlin.Unit;
import collections.CollectionExtensions;
import kotlin.collections.EmptyList;
import checks.Checks;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.PsProvisioningData;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.common.boundary.PsGpsState;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt;
import net.rensatix.platform.data.models.belnelix.PsBelneLixProvisioningResponse;
import net.rensatix.platform.data.models.belnelix.PsWebServiceResultProvisioning;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;

// One class serves many callbacks of the view model; kind selects which one runs.
public final class ProvisioningConsumer implements Consumer {
  /**
   * Chooses the branch in accept, handleError and updateState. Values outside 0 to 23 reach
   * accept's default and are posted to progressSubject as errors.
   */
  public final int kind;
  /**
   * The view model whose fields every branch reads or writes. Apart from this and kind, the
   * instance holds no state of its own.
   */
  public final PsGpsbProvisioningViewModel model;

  public ProvisioningConsumer(PsGpsbProvisioningViewModel psGpsbProvisioningViewModel, int i) {
    this.kind = i;
    this.model = psGpsbProvisioningViewModel;
  }

  /**
   * Handles the error kinds that accept forwards. The kind decides which LiveData or trigger
   * records the failure, and most kinds log through Forest first.
   */
  public final void handleError(Throwable error) {
    int i = this.kind;
    Unknown unknown = Unknown.instance;
    InvalidNetworkCredentials invalidNetworkCredentials = InvalidNetworkCredentials.instance;
    PsGpsbProvisioningViewModel psGpsbProvisioningViewModel = this.model;
    switch (i) {
      case 2:
        Checks.checkParameter(error, "error");
        Forest.INSTANCE.debugThrowable(error);
        // Posting Left keeps failures in the same slot where accept's kind 1 posts a Right
        // carrying the provisioning id and url.
        psGpsbProvisioningViewModel.provisioningDataLiveData.postValue(new Left(error));
        break;
      case 5:
        Checks.checkParameter(error, "it");
        psGpsbProvisioningViewModel.retryTrigger.clear();
        // setValue, unlike the postValue used elsewhere, must run on the main thread, so this
        // callback has to be delivered there. The same holds for kinds 6 and 7, which write
        // rebootLiveData.
        psGpsbProvisioningViewModel.successLiveData.setValue(new Pair(0, Boolean.FALSE));
        break;
      case 7:
        Checks.checkParameter(error, "error");
        psGpsbProvisioningViewModel.rebootLiveData.setValue(new FailureState());
        break;
      case 8:
        Checks.checkParameter(error, "it");
        // A NetworkException maps to InvalidNetworkCredentials and every other error maps to
        // Unknown. Kind 9 repeats this exactly.
        if (!(error instanceof NetworkException)) {
          psGpsbProvisioningViewModel.emitFailure(unknown);
          break;
        } else {
          psGpsbProvisioningViewModel.emitFailure(invalidNetworkCredentials);
          break;
        }
      case 9:
        Checks.checkParameter(error, "it");
        if (!(error instanceof NetworkException)) {
          psGpsbProvisioningViewModel.emitFailure(unknown);
          break;
        } else {
          psGpsbProvisioningViewModel.emitFailure(invalidNetworkCredentials);
          break;
        }
      case 11:
        Checks.checkParameter(error, "it");
        Forest.INSTANCE.debugThrowable(error);
        // This is the same state accept's kind 12 posts on success, but with FALSE instead of
        // TRUE, so observers read the Boolean as the outcome.
        psGpsbProvisioningViewModel.connectionStateLiveData.postValue(new Pair(ProvisioningState.BLE_CONNECTED, Boolean.FALSE));
        break;
      case 13:
        Checks.checkParameter(error, "it");
        Forest.INSTANCE.debugThrowable(error);
        psGpsbProvisioningViewModel.connectionStateLiveData.postValue(new Pair(ProvisioningState.NETWORKS_NOT_FOUND, Boolean.TRUE));
        break;
      case 15:
        Checks.checkParameter(error, "it");
        Forest.INSTANCE.debugThrowable(error);
        psGpsbProvisioningViewModel.errorLiveData.postValue(ProvisionState.ERROR);
        break;
      case 17:
        Checks.checkParameter(error, "it");
        Forest.INSTANCE.debugThrowable(error);
        psGpsbProvisioningViewModel.errorLiveData.postValue(ProvisionState.ERROR);
        // This failure clears requestTrigger and clearTrigger just as the success kinds 0 and 16
        // do, so neither outcome leaves those sets holding work.
        psGpsbProvisioningViewModel.requestTrigger.clear();
        psGpsbProvisioningViewModel.clearTrigger.clear();
        break;
      case 20:
        Checks.checkParameter(error, "it");
        Forest.INSTANCE.debugThrowable(error);
        psGpsbProvisioningViewModel.errorLiveData.postValue(ProvisionState.ERROR);
        break;
      case 22:
        Checks.checkParameter(error, "it");
        Forest.INSTANCE.debugThrowable(error);
        psGpsbProvisioningViewModel.errorSubject.postValue(Boolean.TRUE);
        break;
      default:
        Checks.checkParameter(error, "it");
        // Reached only from accept's default. The Left pairs with the Right(TRUE) that kind 23
        // posts on progressSubject.
        psGpsbProvisioningViewModel.progressSubject.postValue(new Left(error));
        break;
    }
  }

  /**
   * Runs for the timer-tick kinds after accept has discarded the tick count. Kind 10 signals
   * passwordSubject, kind 18 abandons provisioning, and kind 19, the tick of kind 14's 400-second
   * timeout, reports ERROR.
   */
  public final void updateState() {
    int i = this.kind;
    PsGpsbProvisioningViewModel psGpsbProvisioningViewModel = this.model;
    switch (i) {
      case 10:
        psGpsbProvisioningViewModel.passwordSubject.postValue(Unit.INSTANCE);
        break;
      case 18:
        // This may still be null if no provisioning run was stored. Disposing it first stops that
        // run before the failure is emitted.
        Disposable disposable = psGpsbProvisioningViewModel.provisionDisposable;
        if (disposable != null) {
          disposable.dispose();
        }
        psGpsbProvisioningViewModel.emitFailure(Unknown.instance);
        break;
      default:
        psGpsbProvisioningViewModel.errorLiveData.postValue(ProvisionState.ERROR);
        break;
    }
  }

  @Override
  public final void accept(Object obj) throws Throwable {
    List list;
    int i = this.kind;
    PsGpsbProvisioningViewModel psGpsbProvisioningViewModel = this.model;
    switch (i) {
      case 0:
        String str = (String) obj;
        Checks.checkParameter(str, "it");
        // A String result counts as success: both triggers are cleared before SUCCESS is posted,
        // and kind 16 does exactly the same.
        psGpsbProvisioningViewModel.requestTrigger.clear();
        psGpsbProvisioningViewModel.clearTrigger.clear();
        psGpsbProvisioningViewModel.errorLiveData.postValue(ProvisionState.SUCCESS);
        break;
      case 1:
        PsWebServiceResultProvisioning psWebServiceResultProvisioning = (PsWebServiceResultProvisioning) obj;
        Checks.checkParameter(psWebServiceResultProvisioning, "it");
        psGpsbProvisioningViewModel.provisioningDataLiveData.postValue(new Right(new PsProvisioningData(psWebServiceResultProvisioning.getId(), psWebServiceResultProvisioning.getUrl())));
        break;
      case 2:
        handleError((Throwable) obj);
        break;
      case 3:
        Pair pair = (Pair) obj;
        Checks.checkParameter(pair, "it");
        // Upgrade availability is tested first, so a state that is both upgradable and updating
        // reports UPGRADE_AVAILABLE. UP_TO_DATE is reported only when neither test holds.
        psGpsbProvisioningViewModel.provisioningStateLiveData.postValue(PsVersionStateResponseKt.isUpgradeAvailable((PsVersionStateResponse) pair.getSecond()) ? ProvisionStep.UPGRADE_AVAILABLE : PsVersionStateResponseKt.isUpdating((PsVersionStateResponse) pair.getSecond()) ? ProvisionStep.UPDATING : ProvisionStep.UP_TO_DATE);
        break;
      case 4:
        PsBelneLixProvisioningResponse psBelneLixProvisioningResponse = (PsBelneLixProvisioningResponse) obj;
        Checks.checkParameter(psBelneLixProvisioningResponse, "it");
        // The response is only passed to Checks.checkParameter; its arrival alone starts
        // provisioning.
        psGpsbProvisioningViewModel.startProvisioning();
        break;
      case 5:
        handleError((Throwable) obj);
        break;
      case 6:
        PsGpsbProduct psGpsbProduct = (PsGpsbProduct) obj;
        Checks.checkParameter(psGpsbProduct, "product");
        Double latitude = psGpsbProduct.getLatitude();
        // Both latitude and longitude must be present. If either is missing, FailureState with
        // MISSING_HUB_LOCATION is posted instead of a map.
        if (latitude != null) {
          double doubleValue = latitude.doubleValue();
          Double longitude = psGpsbProduct.getLongitude();
          if (longitude != null) {
            double doubleValue2 = longitude.doubleValue();
            MutableLiveData liveData = psGpsbProvisioningViewModel.rebootLiveData;
            PsGpsbBoundary boundary = psGpsbProduct.getBoundary();
            LatLng latLng = new LatLng(doubleValue, doubleValue2);
            PsGpsState psGpsState;
            List<PsBoundaryCoordinate> areaCoordinates;
            // A null boundary, GPS state or coordinate list gives an empty outline. Otherwise each
            // coordinate converts to a LatLng in list order.
            if (boundary != null && (psGpsState = boundary.getGpsState()) != null && (areaCoordinates = psGpsState.getAreaCoordinates()) != null) {
              ArrayList latLngs = new ArrayList(CollectionExtensions.sizeOrDefault(areaCoordinates));
              list = latLngs;
              for (PsBoundaryCoordinate coordinate : areaCoordinates) {
                latLngs.add(coordinate.toLatLng());
              }
            } else {
              list = null;
            }
            if (list == null) {
              list = EmptyList.INSTANCE;
            }
            // Zoom comes from the boundary even when its GPS state is null, and is 19 only when
            // there is no boundary. For example, latitude 51.5, longitude -0.12 and no boundary
            // give MapState(LatLng(51.5, -0.12), empty list, 19.0f).
            liveData.setValue(new MapState(latLng, list, (boundary != null ? (Number) Integer.valueOf(boundary.getMapZoom()) : Long.valueOf(19L)).floatValue()));
            break;
          } else {
            psGpsbProvisioningViewModel.rebootLiveData.setValue(new FailureState(MissingHubLocationError.MISSING_HUB_LOCATION));
            break;
          }
        } else {
          psGpsbProvisioningViewModel.rebootLiveData.setValue(new FailureState(MissingHubLocationError.MISSING_HUB_LOCATION));
          break;
        }
      case 7:
        handleError((Throwable) obj);
        break;
      case 8:
        handleError((Throwable) obj);
        break;
      case 9:
        handleError((Throwable) obj);
        break;
      case 10:
        ((Number) obj).longValue();
        updateState();
        break;
      case 11:
        handleError((Throwable) obj);
        break;
      case 12:
        Unit unit = (Unit) obj;
        Checks.checkParameter(unit, "it");
        psGpsbProvisioningViewModel.connectionStateLiveData.postValue(new Pair(ProvisioningState.BLE_CONNECTED, Boolean.TRUE));
        break;
      case 13:
        handleError((Throwable) obj);
        break;
      case 14:
        boolean booleanValue = ((Boolean) obj).booleanValue();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // 400000 ms is a 400-second timeout. Its tick runs kind 19 and an error runs kind 20, both
        // ending in ERROR on errorLiveData. Through doFinally, ProvisioningCleanupTask kind 1 runs
        // on success, error or dispose.
        Disposable timeoutDisposable = Single.timer(400000L, timeUnit).doFinally(new ProvisioningCleanupTask(psGpsbProvisioningViewModel, 1)).subscribe(new ProvisioningConsumer(psGpsbProvisioningViewModel, 19), new ProvisioningConsumer(psGpsbProvisioningViewModel, 20));
        Checks.checkValue(timeoutDisposable, "subscribe(...)");
        Checks.addTo(timeoutDisposable, psGpsbProvisioningViewModel.timeoutDisposables);
        // The timeout is held in both timeoutDisposables and disposables, so clearing either set
        // cancels it.
        Checks.addTo(timeoutDisposable, psGpsbProvisioningViewModel.disposables);
        // The awaited path needs both the transport value 1 and a TRUE flag. Otherwise
        // pollProvisioningStatus runs instead.
        if (CsdUtilsKt.getProvisioningTransport() == 1 && booleanValue) {
          ModelRunnable modelRunnable = new ModelRunnable(23, psGpsbProvisioningViewModel);
          // The await subscription is added to clearTrigger below, so a non-empty, undisposed
          // clearTrigger means one is already in flight and no second one starts.
          if (psGpsbProvisioningViewModel.clearTrigger.size() <= 0 || psGpsbProvisioningViewModel.clearTrigger.isDisposed()) {
            String str2 = psGpsbProvisioningViewModel.selectedDeviceId;
            if (str2 != null) {
              psGpsbProvisioningViewModel.resetTrigger.clear();
              // 100000 ms is 100 seconds. Its tick reaches the ModelRunnable of kind 23 through
              // ActionConsumer, and resetTrigger was cleared just before, so it holds only this
              // timer.
              Single<Long> timer = Single.timer(100000L, timeUnit);
              Checks.checkValue(timer, "timer(...)");
              Disposable resetDisposable = AppUtilsKt.applySchedulers(timer).doFinally(new ProvisioningCleanupTask(psGpsbProvisioningViewModel, 3)).subscribe(new ActionConsumer(modelRunnable, 2), LogErrorConsumer.logErrorGeneral);
              Checks.checkValue(resetDisposable, "subscribe(...)");
              Checks.addTo(resetDisposable, psGpsbProvisioningViewModel.resetTrigger);
              Checks.addTo(resetDisposable, psGpsbProvisioningViewModel.disposables);
              io.reactivex.rxjava3.core.Completable provisionCompletable = AppUtilsKt.applySchedulers(psGpsbProvisioningViewModel.provisioningRepository.awaitProvisioning(GpsBasicProducts.gpsBasicProductType, str2));
              ProvisioningCleanupTask cleanupTask = new ProvisioningCleanupTask(psGpsbProvisioningViewModel, 4);
              TreeBroadcaster treeBroadcaster = Forest.INSTANCE;
              // Completion runs ProvisioningCleanupTask kind 4. An error is only logged at debug
              // through ErrorLogConsumer kind 1.
              Disposable provisionCallback = provisionCompletable.subscribe(cleanupTask, new ErrorLogConsumer(treeBroadcaster, 1));
              Checks.addTo(provisionCallback, psGpsbProvisioningViewModel.clearTrigger);
              Checks.addTo(provisionCallback, psGpsbProvisioningViewModel.disposables);
            } else {
              // Throwing here leaves the 400-second timeout registered, because it was subscribed
              // before this check.
              throw NullThingNameError.NULL_THING_NAME;
            }
          }
        } else {
          PsGpsbProvisioningViewModel.pollProvisioningStatus(psGpsbProvisioningViewModel);
        }
        break;
      case 15:
        handleError((Throwable) obj);
        break;
      case 16:
        String str3 = (String) obj;
        Checks.checkParameter(str3, "it");
        psGpsbProvisioningViewModel.requestTrigger.clear();
        psGpsbProvisioningViewModel.clearTrigger.clear();
        psGpsbProvisioningViewModel.errorLiveData.postValue(ProvisionState.SUCCESS);
        break;
      case 17:
        handleError((Throwable) obj);
        break;
      case 18:
        ((Number) obj).longValue();
        updateState();
        break;
      case 19:
        ((Number) obj).longValue();
        updateState();
        break;
      case 20:
        handleError((Throwable) obj);
        break;
      case 21:
        ScanResult scanResult = (ScanResult) obj;
        Checks.checkParameter(scanResult, "it");
        // The list lives in eventSubject, so results from separate calls collect in one ArrayList
        // for as long as that value stays set.
        ArrayList arrayList = (ArrayList) psGpsbProvisioningViewModel.eventSubject.getValue();
        if (arrayList == null) {
            arrayList = new ArrayList();
            // Held at once, so a second result found before the timer posts joins this list.
            psGpsbProvisioningViewModel.eventSubject.setValue(arrayList);
        }
        arrayList.add(scanResult);
        // The result is added before the timer is built, so size is at least 1 and the delay is
        // always 0 seconds. DispatchConsumer kind 21 receives the whole shared list, not just this
        // result.
        Disposable scanDisposable = Single.timer(arrayList.size() > 0 ? 0L : 1L, TimeUnit.SECONDS).subscribe(new DispatchConsumer(21, psGpsbProvisioningViewModel, arrayList), LogErrorConsumer.logErrorFinal);
        Checks.checkValue(scanDisposable, "subscribe(...)");
        Checks.addTo(scanDisposable, psGpsbProvisioningViewModel.disposables);
        break;
      case 22:
        handleError((Throwable) obj);
        break;
      case 23:
        Checks.checkParameter((PsWebServiceResult) obj, "it");
        // The result is only checked. Success is reported as Right(TRUE) on the same subject where
        // handleError's default posts Left.
        psGpsbProvisioningViewModel.progressSubject.postValue(new Right(Boolean.TRUE));
        break;
      default:
        handleError((Throwable) obj);
        break;
    }
  }
}
