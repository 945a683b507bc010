package net.rensatix.platform.viewmodels.belnelix.dashboard;

import kotlin.jvm.internal.Intrinsics;

import app.devices.ProvisioningUseCase;
import app.devices.ProvisioningStore;
import app.devices.ProductCacheLoader;
import app.devices.ProductRepository;
import app.devices.RepositoryErrorHandler;

import androidx.lifecycle.LiveData;

import app.data.dao.ProductsDaoImpl;
import app.data.dao.QueryCallable;
import app.db.room.QueryStatement;
import app.navigation.DeviceStatusValues;

import net.rensatix.platform.data.models.belnelix.PsProduct;
import net.rensatix.platform.data.models.belnelix.PsProductRakeCount;
import net.rensatix.platform.data.models.belnelix.PsProductResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import app.rensatix.reminders.RakeCountConsumer;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;

import app.rx.SharedStreams;

import app.scheduler.handler.SchedulerHolder;

public final class PsScfDashboardViewModel extends PsProductViewModel {

    public final CompositeDisposable dashboardDisposables = new CompositeDisposable();
    public Disposable dashboardSubscription;

    public final MutableLiveData dashboardState = new MutableLiveData();
    public final MutableLiveData dashboardStateView = dashboardState;

    /** The rake count the dashboard shows: the litter box's reported count, or the one just posted. */
    public final MutableLiveData<Integer> localRakeCount = new MutableLiveData<>();
    public Disposable rakeCountUpdate;
    public Disposable clearRakeCountCountDown;

    /** How long the dashboard offers to undo a rake count reset (the tree gives no value; 5 s). */
    public static final long RAKE_RESET_UNDO_MILLIS = 5000L;

    public PsScfDashboardViewModel(ProvisioningUseCase psProvisioningRepo) {
        super(psProvisioningRepo);
        Intrinsics.checkNotNullParameter(psProvisioningRepo, "psProvisioningRepo");
    }

    public final void loadDashboard(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        // loadProduct already throws when psScfRepository is unset, so that failure happens before
        // the check below is reached.
        loadProduct(thingName);
        ProvisioningStore productRepository = psScfRepository;
        if (productRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("psScfRepository");
            throw null;
        }
        ProductRepository pr = (ProductRepository) productRepository;
        // fetchRakeCountDaily is static and does not use pr. pr only receives the results through
        // ProductCacheLoader with argument 1.
        ProductRepository.fetchRakeCountDaily(thingName)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeOn(SharedStreams.threeSecondStream)
                .subscribe(new ProductCacheLoader(pr, thingName, 1),
                        RepositoryErrorHandler.rakeCountErrorHandler);
    }

    /** The stored litter box, refreshed from the service (the dashboard's product). */
    public final LiveData<PsProduct> productsResources(String thingName) {
        return getProduct(thingName);
    }

    /**
     * The stored daily rake counts of thingName, oldest first; the daily counts are fetched anew
     * and saved, which updates the returned data.
     */
    @SuppressWarnings("unchecked")
    public final LiveData<List<PsProductRakeCount>> productRakesAsLiveData(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        ProductRepository pr = (ProductRepository) psScfRepository;
        ProductRepository.fetchRakeCountDaily(thingName)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeOn(SharedStreams.threeSecondStream)
                .subscribe(new ProductCacheLoader(pr, thingName, 1),
                        RepositoryErrorHandler.rakeCountErrorHandler);
        ProductsDaoImpl dao = (ProductsDaoImpl) pr.productDao;
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM products_rake_table WHERE thingName = ? ORDER BY date");
        query.bindString(1, thingName);
        return (LiveData<List<PsProductRakeCount>>) dao.database.invalidationTracker.createLiveData(new String[]{"products_rake_table"}, new QueryCallable(dao, query, 4));
    }

    /** Whether the litter box reports a connected status. */
    public final boolean isConnected(PsProduct product) {
        return DeviceStatusValues.statusValues.contains(product.getConnectionStatus());
    }

    public final LiveData<Integer> localRakeCountAsLiveData() {
        return localRakeCount;
    }

    /**
     * Writes count as the litter box's rakeCount (its shadow); RakeCountConsumer logs the answer
     * (mode 1) or the failure (mode 0). The shown count changes only when the reset's undo window
     * ends (startClearLocalRakeCountCountDown) or the product is read again.
     */
    public final void postRakeCount(String thingName, int count) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        JsonObject body = new JsonObject();
        body.addProperty("rakeCount", count);
        ProductRepository pr = (ProductRepository) psScfRepository;
        dashboardDisposables.add(pr.productService.updateProductShadow(thingName, body)
                .subscribeOn(SharedStreams.threeSecondStream)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe(new RakeCountConsumer(this, 1), new RakeCountConsumer(this, 0)));
    }

    /** The dashboard is shown again: the litter box is read anew and its reported rake count shown. */
    public final void resumeUpdateRakeCount(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        pauseUpdateRakeCount();
        ProductRepository pr = (ProductRepository) psScfRepository;
        rakeCountUpdate = pr.productService.getProductByThingName(thingName)
                .subscribeOn(SharedStreams.threeSecondStream)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe(response -> {
                    // Saved like any product load; the first product is this thing's.
                    new ProductCacheLoader(pr, thingName, 0).accept(response);
                    List<PsProduct> products = ((PsProductResponse) response).getProducts();
                    if (!products.isEmpty()) {
                        localRakeCount.setValue(products.get(0).getRakeCount());
                    }
                }, RepositoryErrorHandler.productErrorHandler);
        dashboardDisposables.add(rakeCountUpdate);
    }

    /** The dashboard left the screen: a running rake count update stops. */
    public final void pauseUpdateRakeCount() {
        if (rakeCountUpdate != null) {
            rakeCountUpdate.dispose();
            rakeCountUpdate = null;
        }
    }

    /** A reset was posted: once the undo window ends, the shown count is cleared to 0. */
    public final void startClearLocalRakeCountCountDown() {
        cancelClearLocalRakeCountCountDown();
        clearRakeCountCountDown = Observable.timer(RAKE_RESET_UNDO_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe(tick -> localRakeCount.setValue(0), RepositoryErrorHandler.rakeCountErrorHandler);
        dashboardDisposables.add(clearRakeCountCountDown);
    }

    /** The reset was undone: the shown count stays. */
    public final void cancelClearLocalRakeCountCountDown() {
        if (clearRakeCountCountDown != null) {
            clearRakeCountCountDown.dispose();
            clearRakeCountCountDown = null;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        dashboardDisposables.clear();
    }
}
