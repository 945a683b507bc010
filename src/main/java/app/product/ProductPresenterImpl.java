/*
 * Loads GPS LTE collar products and tracks a boolean loading flag held in a MutableStateFlow,
 * which getLoadingState exposes as LiveData. loadProducts asks the upgrade repository for products
 * of the gpsLteCollarProductTypes list and passes them through DockStatusMapper and a flatMap step
 * built with this presenter. The work runs through ioToMainObservable. The subscription goes into
 * one CompositeDisposable, which both loadProducts and dispose clear. startLoading and stopLoading
 * change the flag with compare-and-set loops, so a concurrent change only causes a retry.
 */
package app.product;

import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsTracker;
import app.devices.CollarRepository;
import app.devices.DockStatusMapper;
import app.devices.FenceSaveFactory;
import app.devices.UpgradeRepository;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.navigation.GpsLteProducts;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.util3.AppUtilsKt;

import ble.lte.commands.CallbackHandler;
import ble.lte.commands.FlatMapFunction;

import kotlin.collections.EmptyList;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import androidx.lifecycle.FlowLiveDataConversions;

public final class ProductPresenterImpl implements ProductPresenter {
    public final FenceSaveFactory repo;
    /**
     * Starts as FALSE and only ever holds a Boolean.
     */
    public final MutableStateFlow loading;
    /**
     * Holds the current load subscription, so clearing it cancels a load that is still running.
     */
    public final CompositeDisposable disposables;

    public ProductPresenterImpl(FenceSaveFactory fenceSaveFactory) {
        Intrinsics.checkNotNullParameter(fenceSaveFactory, "repoLteProduct");
        this.repo = fenceSaveFactory;
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void stopLoading() {
        MutableStateFlow mutableStateFlow;
        boolean booleanValue;
        // Compare-and-set loop until the flag is cleared
        do {
            mutableStateFlow = this.loading;
            booleanValue = ((Boolean) mutableStateFlow.getValue()).booleanValue();
        } while (!mutableStateFlow.compareAndSet(Boolean.valueOf(booleanValue), false));
    }

    public void startLoading() {
        MutableStateFlow mutableStateFlow;
        boolean booleanValue;
        MutableStateFlow flow = this.loading;
        // If the flag is already true, the method returns without writing; otherwise the loop
        // below retries until true is stored.
        if (((Boolean) flow.getValue()).booleanValue()) {
            return;
        }
        do {
            mutableStateFlow = this.loading;
            booleanValue = ((Boolean) mutableStateFlow.getValue()).booleanValue();
        } while (!mutableStateFlow.compareAndSet(Boolean.valueOf(booleanValue), true));
    }

    @Override
    public void loadProducts() {
        CompositeDisposable disposables = this.disposables;
        // Clearing first means repeated calls cancel the previous load instead of running several
        // at once.
        disposables.clear();
        CollarRepository collarRepository = (CollarRepository) this.repo;
        List list = GpsLteProducts.gpsLteCollarProductTypes;
        // The empty list is passed as the second filter argument.
        EmptyList emptyList = EmptyList.INSTANCE;
        Observable map = ((UpgradeRepository) collarRepository.repoOta).filterUpgradeProducts(list, emptyList).map(DockStatusMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        Observable flowable = map.flatMap(new FlatMapFunction(26, this));
        Intrinsics.checkNotNullExpressionValue(flowable, "flatMap(...)");
        Observable ioToMainObservable = AppUtilsKt.ioToMainObservable(flowable);
        CallbackHandler onNext = new CallbackHandler(7, this);
        AnalyticsTracker resultDisp = AnalyticsTracker.INSTANCE;
        // Values go to a CallbackHandler bound to this presenter; errors go to one bound to
        // AnalyticsTracker.INSTANCE.
        Disposable disposable = ioToMainObservable.subscribe(onNext, new CallbackHandler(8, resultDisp));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, disposables);
    }

    @Override
    public void dispose() {
        // clear() rather than dispose() leaves the container usable, so loadProducts can still
        // subscribe after this call.
        this.disposables.clear();
    }

    @Override
    public LiveData getLoadingState() {
        // Each call builds a new LiveData over the same flow, so all observers see the same flag.
        return FlowLiveDataConversions.asLiveData(this.loading);
    }
}
