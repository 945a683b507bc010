package net.rensatix.platform.viewmodels.prirobex.customization;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.dispatch3.CallbackDispatcher;
import app.door.error.PairingTimeoutError;
import app.either.Left;
import app.either.Right;

import app.csd.viewmodel.CsdPairingViewModel;

import prirobex.customise.rx.CustomiseConsumer;

import app.data.dao.CsdDoorActivityDao;

import app.events.SingleLiveEvent;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.rxjava3.core.Observable;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.pet.PsPetProduct;
import net.rensatix.platform.data.models.pet.PsPetProductResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDFinalAct;
import app.devices.CsdProductConsumer;
import app.devices.PetRepository;
import app.di.AppServicesKt;
import app.util3.PetRequestBuilders;

import app.iot.IotClient;

import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorAnalyticsProvisioningData;

import app.devices.DoorRepository;
import app.devices.MqttMessenger;
import app.devices.OtaPendingMarker;

import app.ble.connection.TaskRunnable;
import app.logging.Forest;

import app.util3.AppUtilsKt;

/**
 * Keeps a separate disposable set for each kind of request, so one kind can be cleared without
 * cancelling the others.
 */
public final class PsCSDCustomiseProductViewModel extends CsdPairingViewModel {
    public final MqttMessenger psRepoMqttHandler;
    public final SingleLiveEvent mutableNameSettings;
    public final SingleLiveEvent nameSettings;
    public final SingleLiveEvent mutableTimeZoneSettings;
    public final SingleLiveEvent timeZoneSettings;
    public final MutableLiveData mutableUpdateResult;
    public final MutableLiveData updateResult;
    public final MediatorLiveData mutableProgress;
    public final MediatorLiveData progress;
    public final CompositeDisposable petDisposables;
    public final CompositeDisposable timeZoneDisposables;
    public final CompositeDisposable nameDisposables;
    public final CompositeDisposable otaDisposables;
    /** The running pet-pairing timer; disposed when the pet tag is created or fails first. */
    public Disposable timeoutDisposable;
    /** The running pet-tag create request; only the latest one reports. */
    public Disposable createPetDisposable;

    public PsCSDCustomiseProductViewModel(IotClient psMQTTHandler, CsdDoorActivityDao activityDao, OtaPendingMarker otaRepository,
            DoorRepository csdRepository, MqttMessenger psRepoMqttHandler) {
        super(psMQTTHandler, activityDao, otaRepository, csdRepository);
        this.psRepoMqttHandler = psRepoMqttHandler;
        this.mutableNameSettings = new SingleLiveEvent();
        this.nameSettings = this.mutableNameSettings;
        this.mutableTimeZoneSettings = new SingleLiveEvent();
        this.timeZoneSettings = this.mutableTimeZoneSettings;
        this.mutableUpdateResult = new MutableLiveData();
        this.updateResult = this.mutableUpdateResult;
        this.mutableProgress = new MediatorLiveData();
        this.progress = this.mutableProgress;
        this.petDisposables = new CompositeDisposable();
        this.timeZoneDisposables = new CompositeDisposable();
        this.nameDisposables = new CompositeDisposable();
        this.otaDisposables = new CompositeDisposable();
    }

    /**
     * The subscription goes into both petDisposables and disposables, so clearing either set
     * disposes it. CustomiseConsumer 0 handles success and 1 handles errors. Because of doFinally,
     * CallbackDispatcher 4 runs after success, after error, or on dispose.
     */
    public final void applyPet(PsModelPet pet) {
        Single source = Single.create(new prirobex.customise.rx.PetUnpairSource(this, pet));
        Disposable disposable = AppUtilsKt.ioToMainSingle(source).doFinally(new CallbackDispatcher(4, this)).subscribe(new CustomiseConsumer(this, 0), new CustomiseConsumer(this, 1));
        DisposableKt.addTo(disposable, this.petDisposables);
        DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * Gives the door its name as typed; the door's zone is sent along when it has none yet.
     * nameSettings gets Right(true) or the error, and only the latest request stays active.
     */
    public final void nameDevice(String name) {
        PsCSDProduct product = (PsCSDProduct) getProductData().getValue();
        if (product == null) {
            mutableNameSettings.setValue(new Left(new IllegalStateException("The product is not available to name the door")));
            return;
        }
        nameDisposables.clear();
        Disposable disposable = AppUtilsKt.ioToMainSingle(((DoorRepository) this.repository).updateDoorName(product.getThingName(), product.getPreferences(), name))
                .subscribe(response -> mutableNameSettings.setValue(new Right(Boolean.TRUE)), new CustomiseConsumer(this, 1));
        DisposableKt.addTo(disposable, nameDisposables);
        DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * Only logs when the product live data has no value. Clearing timeZoneDisposables first
     * disposes any earlier update, so only the latest zone request stays active.
     */
    public final void updateTimeZone(TimeZone zone) {
        PsCSDProduct product = (PsCSDProduct) getProductData().getValue();
        if (product == null) {
            Forest.broadcaster.info("The product is not available to update the timezone, please check the live data product");
            return;
        }
        CompositeDisposable timeZoneDisposables = this.timeZoneDisposables;
        timeZoneDisposables.clear();
        String thingName = product.getThingName();
        // The cast fails unless the inherited repository is a DoorRepository. The result is
        // handled by CustomiseConsumer 9 and errors by 10.
        Disposable disposable = AppUtilsKt.ioToMainSingle(((DoorRepository) this.repository).updateDoorTimeZone(thingName, zone)).subscribe(new CustomiseConsumer(this, 9), new CustomiseConsumer(this, 10));
        DisposableKt.addTo(disposable, timeZoneDisposables);
        DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * The door's product as the repository keeps it for the current thing name (see
     * updateThingName). The screens read it under these names.
     */
    @SuppressWarnings("unchecked")
    public final LiveData<PsCSDProduct> getProductData() {
        return (LiveData<PsCSDProduct>) getProductLiveData();
    }

    public final LiveData<PsCSDProduct> currentProduct() {
        return getProductData();
    }

    /** Points the view model at the door thingName and returns its product. */
    public final LiveData<PsCSDProduct> loadProduct(String thingName) {
        updateThingName(thingName);
        return getProductData();
    }

    /** The pairing timer ran out before the pet tag was created: progress gets a PairingTimeoutError. */
    public final void onPairingTimeout() {
        mutableProgress.setValue(new Left(new PairingTimeoutError()));
    }

    /** Forgets the pairing run's status and stops its polling, once its key and tag have been taken. */
    public final void clearPairingState() {
        if (pollSubscription != null) pollSubscription.dispose();
        if (statusSubscription != null) statusSubscription.dispose();
        pairingStatus = null;
    }

    /** The door created the pet's tag: the timer stops, progress and the pairing status (the key search's success) report it. */
    public final void onPetTagCreated(Object response, PsModelPet pet) {
        if (timeoutDisposable != null) timeoutDisposable.dispose();
        mutableProgress.setValue(new Right(Boolean.TRUE));
        statusEventsMutable.setValue(new Right(Boolean.TRUE));
    }

    /** The pet-tag request failed: the timer stops and progress reports the error. */
    public final void onPetTagCreateFailed(Throwable error) {
        if (timeoutDisposable != null) timeoutDisposable.dispose();
        mutableProgress.setValue(new Left(error));
    }

    /** Pairing and pet-tag requests need the MQTT broker; this is its connection flag. */
    public final boolean isBrokerConnected() {
        return mqttHandler.connected;
    }

    /** The pairing status events under the name the pets settings screen observes. */
    public final SingleLiveEvent statusEvent = statusEvents;

    /** The pet pairing events under the name the pets settings screen observes. */
    public final SingleLiveEvent petSettingsEvent = pairingEvents;

    /** What the door offers to customise now: its pet settings once the door's product is loaded. */
    public final Customization getCustomization() {
        return new Customization(new PetSettings(getProductData().getValue() != null));
    }

    public static final class Customization {
        public final PetSettings petSettings;

        public Customization(PetSettings petSettings) {
            this.petSettings = petSettings;
        }
    }

    public static final class PetSettings {
        public final boolean isAvailable;

        public PetSettings(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }
    }

    /**
     * The gate of the key re-scan in the key details (CsdSettingsAction 1), the same as the pets
     * screen's: true when the door's pet settings are available and customisation may open.
     */
    public final boolean requiresConfirmation() {
        return getCustomization().petSettings.isAvailable;
    }

    /** The door thingName's product as it changes (loadProduct), under the pets screen's name. */
    public final LiveData<PsCSDProduct> productUpdates(String thingName) {
        return loadProduct(thingName);
    }

    /** Fetches the current door again (refreshProduct) and returns its product. */
    public final LiveData<PsCSDProduct> loadProduct() {
        refreshProduct();
        return getProductData();
    }

    /** Fetches the current door again, so settings show what the door reports now. */
    public final void refreshProductIfOutdated() {
        refreshProduct();
    }

    /** True once a pet's key was removed from the door (updatePet); the key-details screen then closes. */
    public final MutableLiveData<Boolean> mutableProductUpdate = new MutableLiveData<>();

    /**
     * The door dropped pet's key (PetTagsConsumer's deletes, SwitchRunnable 3): the door's record is
     * fetched again and the change is reported to observeProductUpdate.
     */
    public final void updatePet(PsModelPet pet) {
        refreshProduct();
        mutableProductUpdate.setValue(Boolean.TRUE);
    }

    /** Points the view model at the door thingName; true arrives once a pet's key was removed from it. */
    public final LiveData<Boolean> observeProductUpdate(String thingName) {
        updateThingName(thingName);
        return mutableProductUpdate;
    }

    /** The set-up analytics record, handed over from onboarding. */
    public final PsCSDDoorAnalyticsProvisioningData getProvisioningData() {
        return getAnalyticsProvisioningData();
    }

    public final void setProvisioningData(PsCSDDoorAnalyticsProvisioningData data) {
        setAnalyticsProvisioningData(data);
    }

    /** The loaded door, or null while none is (also before the view model knows its thing name). */
    private PsCSDProduct currentProductOrNull() {
        try {
            return (PsCSDProduct) getProductData().getValue();
        } catch (kotlin.UninitializedPropertyAccessException noThingName) {
            return null;
        }
    }

    /** The door's paired pets, as syncPets last loaded them (the pet assignment marks them paired). */
    public final MutableLiveData<List<PsModelPet>> selectedPets = new MutableLiveData<>();

    /**
     * Loads the door's pets from the pet API (their ids) and posts the stored pets with those ids
     * to selectedPets. Nothing is asked before the view model knows its door's thing name.
     */
    public final void syncPets() {
        String thingName;
        try {
            thingName = getThingName();
        } catch (kotlin.UninitializedPropertyAccessException noThingName) {
            Forest.broadcaster.info("The door is not known yet to sync its pets");
            return;
        }
        Observable<List<PsModelPet>> pets = ((Observable<PsPetProductResponse>) PetRepository.getPetsForProduct(thingName))
                .map(response -> {
                    List<String> ids = new ArrayList<>();
                    for (PsPetProduct petProduct : response.getPetProducts()) {
                        ids.add(petProduct.getPetId());
                    }
                    List<PsModelPet> paired = new ArrayList<>();
                    for (Object stored : PsDatabase.getDatabase(AppServicesKt.getAppContext()).petDao().loadPets()) {
                        PsModelPet pet = (PsModelPet) stored;
                        if (ids.contains(pet.getPetId())) {
                            paired.add(pet);
                        }
                    }
                    return paired;
                });
        Disposable disposable = AppUtilsKt.ioToMainObservable(pets)
                .subscribe(loaded -> selectedPets.setValue((List<PsModelPet>) loaded), new CustomiseConsumer(this, 1));
        DisposableKt.addTo(disposable, petDisposables);
        DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * Readies the door for a new key scan: an earlier pairing run (its subscriptions and status)
     * is dropped, so the scan that follows starts clean.
     */
    public final void scanInject() {
        disposePairing();
        clearPairingState();
    }

    /** The found key is confirmed (KeyFoundClickListener2): the pairing run is dropped and state reports it done. */
    public final void completePairing() {
        disposePairing();
        state.postValue(Boolean.TRUE);
    }

    /** Whether a key scan can start: the door's product has loaded (pairing needs it). */
    public final boolean isReady() {
        return getProductData().getValue() != null;
    }

    /** The access step's next button (CustomiseAccessModeClickListener): the prepare-scan step starts clean. */
    public final void prepareScan() {
        scanInject();
    }

    /** Drops the earlier pairing run before another scan step is shown (the scan buttons call it). */
    public final void resetState() {
        scanInject();
    }

    /** Whether the door is loaded, so its pets can be paired (the pets settings' scan checks it). */
    public final ProductResult getProductResult() {
        return new ProductResult(new ProductResultData(currentProductOrNull() != null));
    }

    public static final class ProductResult {
        public final ProductResultData data;

        public ProductResult(ProductResultData data) {
            this.data = data;
        }
    }

    public static final class ProductResultData {
        public final boolean hasProducts;

        public ProductResultData(boolean hasProducts) {
            this.hasProducts = hasProducts;
        }
    }

    /** What the pets settings screen shows: whether the door has pets paired (selectedPets). */
    public final PetsState getPetsState() {
        List<PsModelPet> pets = selectedPets.getValue();
        return new PetsState(new PetsSettingsState(pets != null && !pets.isEmpty()));
    }

    public static final class PetsState {
        public final PetsSettingsState state;

        public PetsState(PetsSettingsState state) {
            this.state = state;
        }
    }

    public static final class PetsSettingsState {
        public final boolean hasPets;

        public PetsSettingsState(boolean hasPets) {
            this.hasPets = hasPets;
        }
    }

    /**
     * Saves a door setting from the settings screen. [id] naming a power-loss behaviour
     * (PsCSDFinalAct) sets the door's final act through its shadow, and the result is Right(act)
     * or Left(error); any other [id] is the door's thing name: the view model points at that door,
     * its pets are synced, and its product is returned.
     */
    public final LiveData<?> updateSetting(String id) {
        PsCSDFinalAct finalAct = null;
        for (PsCSDFinalAct act : PsCSDFinalAct.values()) {
            if (act.name().equals(id)) finalAct = act;
        }
        if (finalAct == null) {
            LiveData<?> product = updateThingName(id);
            syncPets();
            return product;
        }
        MutableLiveData<Object> result = new MutableLiveData<>();
        PsCSDProduct product = currentProductOrNull();
        if (product == null) {
            result.setValue(new Left(new IllegalStateException("The product is not available to save its power loss behaviour")));
            return result;
        }
        String thingName = product.getThingName();
        DoorRepository repository = (DoorRepository) this.repository;
        PsCSDFinalAct chosen = finalAct;
        Disposable disposable = AppUtilsKt.ioToMainSingle(repository.apiService
                        .updateDoorShadow(thingName, PetRequestBuilders.buildDoorPowerSettings(null, chosen, 1))
                        .doOnSuccess(new CsdProductConsumer(repository, thingName, 0)))
                .subscribe(response -> result.setValue(new Right(chosen)), error -> result.setValue(new Left((Throwable) error)));
        DisposableKt.addTo(disposable, this.disposables);
        return result;
    }
}
