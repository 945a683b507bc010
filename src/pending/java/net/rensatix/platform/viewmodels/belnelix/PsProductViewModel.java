package net.rensatix.platform.viewmodels.belnelix;

import app.ui.widget.Intrinsics;

import app.devices.ProvisioningUseCase;
import app.devices.ProvisioningStore;
import app.db.room.DashboardLiveData;
import net.rensatix.platform.data.models.belnelix.PsProduct;
import app.devices.ProductCacheLoader;
import app.devices.ProductRepository;
import app.devices.RepositoryErrorHandler;

import app.logging.Forest;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.util3.CodeHelpers;

import app.network.ApiDirectoryServiceFactory;

import app.events.SingleLiveEvent;

import net.rensatix.platform.api.services.PsApiProductService;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.rx.SharedStreams;

import app.scheduler.handler.SchedulerHolder;

import app.navigation.ServiceConfig;

import app.rensatix.reminders.ProductViewModelConsumer;

import io.reactivex.rxjava3.disposables.Disposable;

public class PsProductViewModel extends PsBaseViewModel {

    public final ProvisioningUseCase provisioningRepo;

    /**
     * Has no default and is not set by the constructor; it must be assigned before loadProduct is
     * called, or loadProduct throws.
     */
    public ProvisioningStore psScfRepository;

    public final MutableLiveData productData = new MutableLiveData();
    /**
     * Each View field below that is assigned from another field is that same object, not a copy.
     */
    public final MutableLiveData productDataView = productData;

    public final SingleLiveEvent productSubject = new SingleLiveEvent();
    public final SingleLiveEvent productSubjectView = productSubject;

    public final MutableLiveData petsData = new MutableLiveData();
    public final MutableLiveData petsDataView = petsData;

    public final MutableLiveData sharedGroupsData = new MutableLiveData();
    public final MutableLiveData sharedGroupsDataView = sharedGroupsData;

    {
        // Created but never kept
        new MutableLiveData();
    }

    public final MutableLiveData removeMemberData = new MutableLiveData();
    public final MutableLiveData removeMemberDataView = removeMemberData;

    public final MutableLiveData settingsData = new MutableLiveData();
    public final MutableLiveData settingsDataView = settingsData;

    public final MutableLiveData addPetsData = new MutableLiveData();
    public final MutableLiveData addPetsDataView = new MutableLiveData();

    public final MutableLiveData removeMemberSuccess = new MutableLiveData();
    public final MutableLiveData settingsUpdated = new MutableLiveData();

    public final MutableLiveData sharedGroupsLoaded = new MutableLiveData();
    public final MutableLiveData productLoaded = new MutableLiveData();
    public final MutableLiveData productLoadedView = productLoaded;

    public PsProductViewModel(ProvisioningUseCase psProvisioningRepo) {
        super();
        Intrinsics.checkNotNullParameter(psProvisioningRepo, "psProvisioningRepo");

        this.provisioningRepo = psProvisioningRepo;
    }

    /**
     * Marks the removal as successful for any result; the result is only logged, never inspected.
     */
    public static final void onMemberRemoved(PsProductViewModel model, PsWebServiceResult result) {
        Forest.broadcaster.log("Remover Member => result: " + result);
        model.removeMemberSuccess.postValue(Boolean.TRUE);
    }

    /**
     * The second argument to addPetsToProduct is always null here. Results go to consumer 2 and
     * errors to consumer 3.
     */
    public final void addPets(JsonArray jsonPetList) {
                Disposable subscription =
                        ApiDirectoryServiceFactory.create2().addPetsToProduct(jsonPetList, null)
                                .observeOn(SchedulerHolder.getScheduler())
                                .subscribeOn(SharedStreams.threeSecondStream)
                                .subscribe(
                                        new ProductViewModelConsumer(this, 2),
                                        new ProductViewModelConsumer(this, 3)
                                );
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        Intrinsics.b(subscription, disposables);
    }

    /**
     * Results go to consumer 14 and errors to consumer 15. The subscription is handled the same
     * way as in addPets.
     */
    public final void loadSharedGroups() {
                Disposable subscription =
                        ApiDirectoryServiceFactory.create2().getSharedGroups()
                                .observeOn(SchedulerHolder.getScheduler())
                                .subscribeOn(SharedStreams.threeSecondStream)
                                .subscribe(
                                        new ProductViewModelConsumer(this, 14),
                                        new ProductViewModelConsumer(this, 15)
                                );
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        Intrinsics.b(subscription, disposables);
    }

    /**
     * Results are written through ProductCacheLoader with argument 0, not into this view model's
     * fields. The returned subscription is not stored.
     */
    public final void loadProduct(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        ProvisioningStore productRepository = psScfRepository;
        // Reading psScfRepository while it is unset stops the method here, before any request is
        // made.
        if (productRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("psScfRepository");
            // Makes sure the method cannot go past this point even if the call above returns.
            throw null;
        }
        // The store must actually be a ProductRepository; any other ProvisioningStore fails this
        // cast with ClassCastException.
        ProductRepository pr = (ProductRepository) productRepository;
        pr.productService.getProductByThingName(thingName)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeOn(SharedStreams.threeSecondStream)
                .subscribe(new ProductCacheLoader(pr, thingName, 0),
                        RepositoryErrorHandler.productErrorHandler);
    }

    /**
     * Only thingName is null-checked, so updates may be null. A new service is created on every
     * call.
     */
    public final void updateProductSettings(String thingName, JsonObject updates) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        PsApiProductService rootServiceInterface = (PsApiProductService) CodeHelpers.createService(ServiceConfig.sfProductService, true, PsApiProductService.class, "create(...)");
                Disposable subscription =
                        rootServiceInterface.updateProductSettings(thingName, updates)
                                .observeOn(SchedulerHolder.getScheduler())
                                .subscribeOn(SharedStreams.threeSecondStream)
                                .subscribe(
                                        new ProductViewModelConsumer(this, 24),
                                        new ProductViewModelConsumer(this, 25)
                                );
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        Intrinsics.b(subscription, disposables);
    }

    /** updateProductSettings, under the name the litter box settings call it. */
    public final void updateProductSettings2(String thingName, JsonObject updates) {
        updateProductSettings(thingName, updates);
    }

    /** The stored product of thingName, fetched anew as well (the repository's loadCached). */
    @SuppressWarnings("unchecked")
    public final DashboardLiveData<PsProduct> getProduct(String thingName) {
        return (DashboardLiveData<PsProduct>) psScfRepository.loadCached(thingName);
    }
}
