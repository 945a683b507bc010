/*
 * Drives the product and account-sharing screens by running one service call per method and
 * routing its outcome into LiveData. Each request is built on a service from
 * ApiDirectoryServiceFactory.create2 or CodeHelpers.createService. It is subscribed on
 * SharedStreams.threeSecondStream, observed on SchedulerHolder's scheduler and handed to a pair of
 * ProductViewModelConsumer objects whose mode numbers pick the success and the error handling. The
 * account and settings requests add their subscriptions to the inherited disposables. loadProduct
 * and getProduct go through psScfRepository instead, which the constructor does not set, so it has
 * to be assigned before either of them is called.
 */
package net.rensatix.platform.viewmodels.belnelix;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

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
     * Null after construction and assigned from outside. loadProduct throws Kotlin's
     * uninitialized-property exception while it is null, and it must be a ProductRepository for
     * loadProduct's cast to succeed.
     */
    public ProvisioningStore psScfRepository;

    public final MutableLiveData productData = new MutableLiveData();
    /**
     * The same object as productData under a second name, so values set through either reach the
     * same observers; the other View fields follow this pattern, except addPetsDataView.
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
    /**
     * A LiveData of its own rather than addPetsData under another name, so observers of this field
     * see only what is posted to it directly.
     */
    public final MutableLiveData addPetsDataView = new MutableLiveData();

    public final MutableLiveData removeMemberSuccess = new MutableLiveData();
    public final MutableLiveData settingsUpdated = new MutableLiveData();

    public final MutableLiveData sharedGroupsLoaded = new MutableLiveData();
    public final MutableLiveData productLoaded = new MutableLiveData();
    public final MutableLiveData productLoadedView = productLoaded;

    /**
     * checkNotNullParameter throws before the field is assigned when the repository is null.
     */
    public PsProductViewModel(ProvisioningUseCase psProvisioningRepo) {
        super();
        Intrinsics.checkNotNullParameter(psProvisioningRepo, "psProvisioningRepo");

        this.provisioningRepo = psProvisioningRepo;
    }

    /**
     * postValue rather than setValue lets this run on any thread. Several posts made before the
     * main thread picks them up deliver only the last one, which here is always TRUE anyway.
     */
    public static final void onMemberRemoved(PsProductViewModel model, PsWebServiceResult result) {
        Forest.broadcaster.log("Remover Member => result: " + result);
        model.removeMemberSuccess.postValue(Boolean.TRUE);
    }

    /**
     * The list is sent with null as the call's second argument; the response goes to consumer mode
     * 2 and a failure to mode 3. subscribeOn affects the source wherever it stands in the chain,
     * so the request runs on threeSecondStream while the consumers run on SchedulerHolder's
     * scheduler.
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
        // Kotlin's check that subscribe returned a non-null Disposable before it is stored.
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        DisposableKt.addTo(subscription, disposables);
    }

    /**
     * Same shape as addPets, with the response going to mode 14 and a failure to mode 15.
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
        DisposableKt.addTo(subscription, disposables);
    }

    /**
     * Loads the members the account shares its products with: results go to consumer 10 (a Right
     * of the members in petsData) and errors to consumer 11.
     */
    public final void getSharedMembers() {
        Disposable subscription = subscribe(ApiDirectoryServiceFactory.create2().getListOfUserForGroup(), 10);
        DisposableKt.addTo(subscription, disposables);
    }

    /**
     * Invites a member by email under a nickname: consumer 0 posts true to addPetsData, consumer 1
     * posts the service's error message to addPetsDataView.
     */
    public final void addMemberToAccount(String email, String nickname) {
        // The body is {"email": email, "nickname": nickname} from memberBody;
        // editMemberFromAccount sends the same shape.
        Disposable subscription = subscribe(ApiDirectoryServiceFactory.create2().addMemberToAccount(memberBody(email, nickname)), 0);
        DisposableKt.addTo(subscription, disposables);
    }

    /**
     * Renames a member: consumer 8 posts the status to settingsUpdated, consumer 9 posts false.
     */
    public final void editMemberFromAccount(String email, String nickname) {
        Disposable subscription = subscribe(ApiDirectoryServiceFactory.create2().editMemberFromAccount(memberBody(email, nickname)), 8);
        DisposableKt.addTo(subscription, disposables);
    }

    /**
     * Removes a member: consumer 18 posts true to removeMemberSuccess, consumer 19 posts false.
     */
    public final void removeMember(String email) {
        Disposable subscription = subscribe(ApiDirectoryServiceFactory.create2().deleteMemberFromAccount(email), 18);
        DisposableKt.addTo(subscription, disposables);
    }

    /**
     * Removes the litter box thingName from the account (DELETE product/{thingName}): consumer 20
     * posts true to removeMemberSuccess, consumer 21 false, as for a member.
     */
    public final void removeProduct(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        // The service is created anew on each call rather than kept in a field.
        PsApiProductService service = (PsApiProductService) CodeHelpers.createService(ServiceConfig.sfProductService, true, PsApiProductService.class, "create(...)");
        DisposableKt.addTo(subscribe(service.removeBelneLix(thingName), 20), disposables);
    }

    /**
     * Gson's addProperty stores a null argument as JSON null, so a null email or nickname is sent
     * as null rather than left out.
     */
    private static JsonObject memberBody(String email, String nickname) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("nickname", nickname);
        return body;
    }

    /** Results go to consumer mode, errors to mode + 1, as in addPets. */
    private Disposable subscribe(io.reactivex.rxjava3.core.Observable request, int mode) {
        // Each caller passes an even mode, which gives the pairs 0/1, 8/9, 10/11, 18/19 and 20/21;
        // the scheduler order matches addPets.
        return request
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeOn(SharedStreams.threeSecondStream)
                .subscribe(
                        new ProductViewModelConsumer(this, mode),
                        new ProductViewModelConsumer(this, mode + 1)
                );
    }

    /**
     * The response goes to ProductCacheLoader mode 0 together with the repository and thingName.
     * Failures go to the shared RepositoryErrorHandler.productErrorHandler rather than to any
     * LiveData of this view model.
     */
    public final void loadProduct(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        ProvisioningStore productRepository = psScfRepository;
        if (productRepository == null) {
            // This call always throws; the throw null after it only gives the compiler an end to
            // this branch.
            Intrinsics.throwUninitializedPropertyAccessException("psScfRepository");
            throw null;
        }
        // Throws ClassCastException if the assigned store is another ProvisioningStore
        // implementation.
        ProductRepository pr = (ProductRepository) productRepository;
        pr.productService.getProductByThingName(thingName)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeOn(SharedStreams.threeSecondStream)
                .subscribe(new ProductCacheLoader(pr, thingName, 0),
                        RepositoryErrorHandler.productErrorHandler);
    }

    public final void updateProductSettings(String thingName, JsonObject updates) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        PsApiProductService rootServiceInterface = (PsApiProductService) CodeHelpers.createService(ServiceConfig.sfProductService, true, PsApiProductService.class, "create(...)");
                // The response goes to consumer mode 24 and a failure to mode 25, with the same
                // threading as addPets.
                Disposable subscription =
                        rootServiceInterface.updateProductSettings(thingName, updates)
                                .observeOn(SchedulerHolder.getScheduler())
                                .subscribeOn(SharedStreams.threeSecondStream)
                                .subscribe(
                                        new ProductViewModelConsumer(this, 24),
                                        new ProductViewModelConsumer(this, 25)
                                );
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        DisposableKt.addTo(subscription, disposables);
    }

    /** updateProductSettings, under the name the litter box settings call it. */
    public final void updateProductSettings2(String thingName, JsonObject updates) {
        updateProductSettings(thingName, updates);
    }

    /** The stored product of thingName, fetched anew as well (the repository's loadCached). */
    @SuppressWarnings("unchecked")
    public final DashboardLiveData<PsProduct> getProduct(String thingName) {
        // Unchecked cast of loadCached's result. A null psScfRepository gives a
        // NullPointerException here, not the uninitialized-property error that loadProduct raises.
        return (DashboardLiveData<PsProduct>) psScfRepository.loadCached(thingName);
    }
}
