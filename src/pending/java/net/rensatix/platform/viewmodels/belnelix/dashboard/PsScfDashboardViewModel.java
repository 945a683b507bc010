package net.rensatix.platform.viewmodels.belnelix.dashboard;

import app.ui.widget.Intrinsics;

import app.devices.ProvisioningUseCase;
import app.devices.ProvisioningStore;
import app.devices.ProductCacheLoader;
import app.devices.ProductRepository;
import app.devices.RepositoryErrorHandler;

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
}
