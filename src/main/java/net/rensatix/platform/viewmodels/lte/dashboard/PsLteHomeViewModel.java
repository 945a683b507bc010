/*
 * Holds the state of a home screen that shows GPS/LTE collars on a map, in three
 * MutableStateFlows, each mirrored as LiveData: productState for the screen and map, collarState
 * for the selected collar's panel, and mapState for the bottom sheet. Selecting a collar through
 * lanveLio writes the selection, markers and camera into productState, then startCollarTracking
 * streams that collar into collarState and starts a one-second location ticker. deselectCollar
 * undoes the selection. startDataSubscriptions attaches the MQTT update streams, onLocationChanged
 * moves the camera and refreshes distances, and setLostDogMode sends lost dog mode requests. Flow
 * writes use compareAndSet retry loops, and each Rx subscription goes into a named
 * CompositeDisposable, cleared before that stream restarts, as well as into the base class's
 * disposables bag. The short methods at the end hand the same members to the screens under other
 * names.
 */
package net.rensatix.platform.viewmodels.lte.dashboard;

import androidx.lifecycle.FlowLiveDataConversions;
import collections.CollectionExtensions;
import collections.EmptyItems;

import app.navigation.GpsLteProducts;

import app.data.dao.LteCollarDaoImpl;
import dao.LteCollarDaoTask;

import app.prefs.AppPreferences;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.di.AppServicesKt;
import checks.NullChecks;
import app.ble.CommandStep;
import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.schedule.ui.JsonUtils;
import app.logging.Forest;
import uiutils.CollarUiUtilsKt;
import app.product.ProductPresenter;
import app.product.ProductPresenterImpl;
import app.util3.CodeHelpers;
import app.util3.FlowExtensions;
import rx.RxSchedulers;
import rxtasks.ActionCompletable;

import app.devices.BatteryStatusMapper;
import app.devices.DistanceCalculator;
import app.devices.DistanceCalculatorApi;
import app.devices.FenceCollarCombiner;
import app.devices.LostDogModeMapper;
import app.devices.LteActivationStatusMapper;
import app.devices.LteActivationStatusParser;
import app.devices.CollarRepository;
import app.devices.LteLostDogModeParser;
import app.devices.FenceSaveFactory;
import app.devices.LteSyncActions;
import app.devices.LteUsersInProximityParser;
import app.devices.OtaProgressMapper;
import repository.ResponseMappers;
import app.devices.UpgradeRepository;

import app.lte.fence.BottomSheetExpandedData;
import app.lte.fence.CameraUpdate;
import app.lte.fence.CollarFeatures;
import app.lte.fence.Initial2;
import app.lte.fence.CollarItem;
import app.lte.fence.CollarOtaState;
import app.lte.fence.GuidedTourState;
import app.lte.fence.Loading3;
import app.lte.fence.Current;
import app.lte.fence.DefaultCenter;
import app.lte.fence.HomeCollarUpdater;
import app.lte.fence.HomeEventHandler;
import app.lte.fence.HomeLocationHandler;
import app.lte.fence.HomeLocationLoader;
import app.lte.fence.HomeMapViewState;
import app.lte.fence.HomeSessionMapper;
import app.lte.fence.HomeStateUpdater;
import app.lte.fence.HomeViewState;
import app.lte.fence.InitialState;
import app.lte.fence.ListPairCombiner;
import app.lte.fence.Loaded;
import app.lte.fence.LoadedCharging;
import app.lte.fence.LoadedMapState;
import app.lte.fence.LoadingMapState;
import app.lte.fence.LteCollarDetails;
import app.lte.fence.LteDistanceAwayData;
import app.lte.fence.LteMapUtils;
import app.lte.fence.MapAction;
import app.lte.fence.MapCenter;
import app.lte.fence.MapLastCameraPosition;
import app.lte.fence.MapState;
import app.lte.fence.MapStateReducer;
import app.lte.fence.MarkerIconType;
import app.lte.fence.MqttResponseValidator;
import app.lte.fence.OnRequireEnableBle;
import app.lte.fence.OnRequireLocationPermission;
import app.lte.fence.OtaResultHandler;
import app.lte.fence.PetMapMarker;
import app.lte.fence.RequiredPermission;
import app.lte.fence.ThingItem;
import app.lte.fence.ThrowableForwarder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.PsUserLocation;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarElapsedTime;
import net.rensatix.platform.data.models.lte.PsLteCollarKt;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.lte.PsLteLocation;
import net.rensatix.platform.data.models.lte.PsLteLostDogModeReason;
import net.rensatix.platform.data.models.lte.PsLteLostDogModeState;
import net.rensatix.platform.data.models.lte.PsLteUserInProximity;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Implements ProductPresenter by forwarding stopLoading, loadProducts, dispose and getLoadingState
 * to lifecycleDelegate.
 */
public final class PsLteHomeViewModel extends PsBaseViewModel implements ProductPresenter {

    public boolean hasPendingRequest;

    /**
     * Written only by updateLastCameraPosition, which skips a 0,0 target. deselectCollar reads it
     * to choose between re-centering on the saved center and zoom and going back to the current
     * location.
     */
    public MapLastCameraPosition lastCameraPosition;

    /**
     * The key findSelectedCollar matches against each CollarItem's thing name. lanveLio and
     * setSelectedThingName set it, and deselectCollar sets it back to null.
     */
    public String selectedCollarThingName;

    /**
     * startCollarTracking copies its restore flag here. buildHomeState reads the flag to decide
     * whether to keep the pending confirmation action, then resets it to false.
     */
    public boolean pendingLdmUpdate;

    public boolean isFenceLoaded;

    public PsUserLocation lastUserLocation;

    public boolean isLoading;

    /** Set while ActLteHome is alive (onCreate to onDestroy). */
    public boolean useLteProductPreference;

    /** Set once the screen has shown the location rationale. */
    public boolean locationRationaleShown;

    public final FenceSaveFactory lteProductRepo;
    public final SavedStateHandle savedStateHandle;
    /**
     * Cast to DistanceCalculator wherever a distance in miles is needed, by both
     * fetchCollarDistance and calculateDistanceToCollar.
     */
    public final DistanceCalculatorApi locationRepo;
    /**
     * Built over the same repository passed to the constructor. The ProductPresenter methods and
     * getLoadingState all go through it.
     */
    public final ProductPresenterImpl lifecycleDelegate;
    /** A collar's update could not start because it left its charging base (the home shows the undocked dialog). */
    public final app.events.SingleLiveEvent<Boolean> collarUndockedEvent = new app.events.SingleLiveEvent<>();

    /**
     * Only handed out through getLoadDisposables; nothing else in this class adds to it.
     */
    public final CompositeDisposable stateDisposables = new CompositeDisposable();

    /**
     * Despite its name, holds the collar-update subscription that startDataSubscriptions creates.
     */
    public final CompositeDisposable permissionDisposables = new CompositeDisposable();

    /**
     * Holds the OTA progress subscription from startDataSubscriptions.
     */
    public final CompositeDisposable collarDisposables = new CompositeDisposable();

    public final CompositeDisposable fenceDisposables = new CompositeDisposable();

    /**
     * Holds the lost dog mode MQTT subscription from startDataSubscriptions.
     */
    public final CompositeDisposable locationDisposables = new CompositeDisposable();

    /**
     * Holds the activation-status MQTT subscription from startDataSubscriptions.
     */
    public final CompositeDisposable petDisposables = new CompositeDisposable();

    /**
     * Holds the users-in-proximity MQTT subscription from startDataSubscriptions.
     */
    public final CompositeDisposable alertDisposables = new CompositeDisposable();

    /**
     * Holds the once-per-second location ticker. startCollarTracking clears it before starting a
     * new one, so only one ticker runs at a time.
     */
    public final CompositeDisposable timerDisposables = new CompositeDisposable();

    /**
     * Holds the selected collar's observation. It is cleared on each new selection and on
     * deselectCollar, so a stale collar cannot write into collarState.
     */
    public final CompositeDisposable collarSelectionDisposables = new CompositeDisposable();

    /**
     * Holds the in-flight lost dog mode request. setLostDogMode clears it first, which disposes
     * any earlier request that is still running.
     */
    public final CompositeDisposable lostDogDisposables = new CompositeDisposable();

    /**
     * Holds the cradle battery MQTT subscription from startDataSubscriptions.
     */
    public final CompositeDisposable cameraDisposables = new CompositeDisposable();

    /**
     * Screen state, map markers, camera, list items, current user location and selection details.
     * Every write copies the current HomeViewState inside a compareAndSet loop.
     */
    public final MutableStateFlow<HomeViewState> productState;
    public final LiveData productStateLiveData;

    /**
     * The selected collar's panel state. It moves between Loading3, Loaded (including
     * LoadedCharging) and Initial2.
     */
    public final MutableStateFlow collarState;
    public final LiveData collarStateLiveData;

    /**
     * Holds BottomSheetExpandedData, not a map state. It starts at 0.0f and false.
     */
    public final MutableStateFlow mapState;
    public final LiveData mapStateLiveData;

    public final MutableLiveData eventLiveData;
    /**
     * The same MutableLiveData object as eventLiveData, so a post through either name reaches
     * observers of both.
     */
    public final MutableLiveData eventsLiveData;

    /**
     * Starts true. setHasResumedBefore(true) flips it to false, and getHasResumedBefore reports
     * its inverse.
     */
    public boolean isFirstLoad;

    /**
     * Final and set to true in the constructor, so getRequiresLocationPermission always returns
     * true.
     */
    public final boolean isCollarSupported;

    /**
     * Checks all three arguments for null before storing them, then seeds each state flow with a
     * starting value before any stream emits.
     */
    public PsLteHomeViewModel(FenceSaveFactory repoLteProduct, SavedStateHandle savedStateHandle,
                              DistanceCalculatorApi repoLocation) {

        NullChecks.checkNotNullParameter(repoLteProduct, "repoLteProduct");
        NullChecks.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        NullChecks.checkNotNullParameter(repoLocation, "repoLocation");

        this.lteProductRepo = repoLteProduct;
        this.savedStateHandle = savedStateHandle;
        this.locationRepo = repoLocation;

        // The delegate shares the product repository, so loading state and product loads run
        // against the same source.
        this.lifecycleDelegate = new ProductPresenterImpl(repoLteProduct);

        EmptyItems emptyList;
        // The start state is InitialState with a LoadingMapState map, empty marker and list
        // collections, and a DefaultCenter on LteMapUtils.defaultLocation. One EmptyItems instance
        // is reused for every empty slot.
        MutableStateFlow state = StateFlowFactory.create(new HomeViewState(InitialState.INSTANCE,
                new HomeMapViewState(LoadingMapState.INSTANCE, emptyList = EmptyItems.INSTANCE, emptyList, null,
                        new DefaultCenter(LteMapUtils.defaultLocation, false), false, 1),
                emptyList, null, null, null, null, null, null, 0.0f, 0.0f, false, 0));
        this.productState = state;
        this.productStateLiveData = FlowLiveDataConversions.asLiveData(state);

        // The collar panel starts in Loading3 until a collar is selected and its stream emits.
        MutableStateFlow state2 = StateFlowFactory.create(Loading3.INSTANCE);
        this.collarState = state2;
        this.collarStateLiveData = FlowLiveDataConversions.asLiveData(state2);

        MutableStateFlow state3 = StateFlowFactory.create(new BottomSheetExpandedData(0.0f, false));
        this.mapState = state3;
        this.mapStateLiveData = FlowLiveDataConversions.asLiveData(state3);

        this.eventLiveData = new MutableLiveData();
        // Aliased on purpose; see the field comment.
        this.eventsLiveData = eventLiveData;

        // isFirstLoad drives getHasResumedBefore, which returns false until the screen reports a
        // resume.
        this.isFirstLoad = true;
        this.isCollarSupported = true;
    }

    /**
     * Resolves to LteDistanceAwayData(null) when either the collar has no current location or
     * productState has no current user location. Only when both are known is distanceMiles called,
     * with the user first and the collar second. The result goes through
     * HomeLocationLoader.distance, and any error becomes HomeLocationLoader.distanceError's
     * fallback, so the Single does not fail on a distance error.
     */
    public static final Single fetchCollarDistance(PsLteHomeViewModel model, PsLteCollar collar) {
        PsLteLocation location = collar.getCurrentLocation();
        Single single;
        if (location != null) {
            LatLng latLng = LteMapUtils.defaultLocation;
            PsUserLocation userLocation = new PsUserLocation(location.getLat(), location.getLng(), 0.0f);
            LatLng currentLocation = ((HomeViewState) model.productState.getValue()).currentLocation;
            if (currentLocation != null) {
                PsUserLocation currentUserLocation = LteMapUtils.toUserLocation(currentLocation);
                // The collar position is built with 0.0f as its third value, the same way
                // calculateDistanceToCollar builds it.
                single = ((DistanceCalculator) model.locationRepo).distanceMiles(currentUserLocation, userLocation)
                        .flatMap(HomeLocationLoader.distance).onErrorResumeNext(HomeLocationLoader.distanceError);
                NullChecks.checkNotNullExpressionValue(single, "onErrorResumeNext(...)");
            } else {
                single = Single.just(new LteDistanceAwayData(null));
                NullChecks.checkNotNullExpressionValue(single, "just(...)");
            }
        } else {
            single = Single.just(new LteDistanceAwayData(null));
            NullChecks.checkNotNullExpressionValue(single, "just(...)");
        }
        return single;
    }

    /**
     * Rebuilds a Loaded panel state from its own collar. Features, lost dog mode availability,
     * escape state and the BLE flag are recomputed, while the two LDM button flags are carried
     * over from existing. A null distance keeps existing.distanceAway; for example, passing null
     * after a 0.4-mile result still shows 0.4.
     */
    public static final Loaded buildHomeState(PsLteHomeViewModel model, Loaded existing, LteDistanceAwayData distance) {
        LteDistanceAwayData resolvedDistance = distance == null ? existing.distanceAway : distance;
        PsLteCollar collar = existing.collar;
        CollarFeatures collarFeatures = LteMapUtils.collarStatusOf(collar);
        boolean isLostDogEnabled = PsLteCollarKt.shouldEnableLostDogModeFeature(collar);
        // The pending action survives only one rebuild after a restore was requested
        MapAction pendingAction = model.pendingLdmUpdate ? existing.ldmConfirmationDialog : null;
        // Cleared right after reading, so the next rebuild passes null as the pending action
        // unless startCollarTracking sets the flag again.
        model.pendingLdmUpdate = false;
        boolean hasEscaped = PsLteCollarKt.hasEscaped(collar);
        boolean shouldShowBle = collar.getShouldShowBle();
        // The argument order matters: the third value is the pending confirmation action, the same
        // slot requestDeactivateLdm fills with MapAction.DeactivateLdm.
        return Loaded.copy$default(existing, collar, collarFeatures, pendingAction, isLostDogEnabled,
                existing.shouldEnableLdmButton, existing.shouldEnableCancelLostDogMode, resolvedDistance, hasEscaped,
                shouldShowBle, 0, 512);
    }

    /**
     * A static entry point for callers that only hold the model. It asks the screen for the
     * BLUETOOTH permission.
     */
    public static void requestBluetoothPermission(PsLteHomeViewModel psLteHomeViewModel) {
        psLteHomeViewModel.setRequiredPermissions(RequiredPermission.BLUETOOTH);
    }

    /**
     * First writes the collar's local activation status through the DAO, then sends the change
     * request to the API. Because andThen is used, the API call starts only after the local write
     * completes. Request errors are resumed by CommandStep, and successful replies are mapped by
     * LostDogModeMapper. Two HomeStateUpdater callbacks built on the given collarState handle the
     * outcome on the main thread.
     */
    public final void setLostDogMode(Loaded collarState, String thingName, PsLteLostDogModeState lostDogModeState, PsLteLostDogModeReason reason) {
        // Disposes any earlier lost dog mode request, so two toggles in quick succession leave
        // only the newer request running.
        lostDogDisposables.clear();
        CollarRepository repository = (CollarRepository) this.lteProductRepo;
        NullChecks.checkNotNullParameter(lostDogModeState, "lostDogModeState");
        // ACTIVE gives ACTIVATING. Every other state, including DEACTIVATED from
        // deactivateLostDogMode, gives DEACTIVATING.
        String activationStatus = lostDogModeState == PsLteLostDogModeState.ACTIVE ? "ACTIVATING" : "DEACTIVATING";
        LteCollarDaoImpl collarDao = (LteCollarDaoImpl) repository.collarDao;
        LteCollarDaoTask updateTask = new LteCollarDaoTask(collarDao, activationStatus, thingName, 0);
        Completable statusUpdate = new ActionCompletable(3, updateTask);
        JsonObject json = new JsonObject();
        String name = lostDogModeState.name();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the enum name's case conversion independent of the device language.
        // For example, a Turkish locale would otherwise change how i is uppercased.
        String stateName = name.toUpperCase(locale);
        NullChecks.checkNotNullExpressionValue(stateName, "toUpperCase(...)");
        json.addProperty("lostDogModeRequestState", stateName);
        String reasonName;
        String upperReason;
        if (reason != null && (reasonName = reason.name()) != null) {
            upperReason = reasonName.toUpperCase(locale);
            NullChecks.checkNotNullExpressionValue(upperReason, "toUpperCase(...)");
        } else {
            upperReason = null;
        }
        // When no reason is given, null is passed for the reason key. Example body for a
        // deactivation with a reason R: lostDogModeRequestState DEACTIVATED and reason R in upper
        // case.
        JsonUtils.putIfNotBlank(json, "reason", upperReason);
        // The local activation status is written before the request is sent
        Disposable lostDogModeRequest = FlowExtensions.subscribeWithCallbacks(RxSchedulers.ioToMainSingle(statusUpdate.andThen(
                repository.apiService.lostDogModeChangeRequest(thingName, json)
                        .onErrorResumeNext(new CommandStep(repository, thingName, lostDogModeState, 4))
                        .flatMap(new LostDogModeMapper(repository, thingName)))),
                new HomeStateUpdater(this, collarState, 0), new HomeStateUpdater(this, collarState, 1));
        // The request sits in both bags: clearing lostDogDisposables cancels it, and the base bag
        // also tracks it.
        NullChecks.addToComposite(lostDogModeRequest, lostDogDisposables);
        NullChecks.addToComposite(lostDogModeRequest, disposables);
    }

    /**
     * Does nothing unless a collar is selected, it has a thing name and collarState is Loaded. A
     * collar whose lost dog mode state is UNSUPPORTED is also left alone. Otherwise it writes a
     * new Loaded value and sends a DEACTIVATED request with the given reason.
     */
    public final void deactivateLostDogMode(PsLteLostDogModeReason reason) {
        PsLteCollar selectedCollar = getSelectedCollar();
        if (selectedCollar != null) {
            String thingName = selectedCollar.getThingName();
            if (thingName != null) {
                MutableStateFlow stateFlow = this.collarState;
                Object current = stateFlow.getValue();
                Loaded loaded = current instanceof Loaded ? (Loaded) current : null;
                if (loaded != null) {
                    Loaded onDeactivatingLdm = Loaded.copy$default(loaded, null, null, null, false, false, false, null, false, false, 0, 1019);
                    // The check is made on the copy, whose collar comes from the Loaded snapshot,
                    // not from the selected list item.
                    if (onDeactivatingLdm.collar.getLostDogModeState() != PsLteLostDogModeState.UNSUPPORTED) {
                        Object expected;
                        // The value written comes from the snapshot, not from expected, so each
                        // retry writes the same value until the write succeeds.
                        do {
                            expected = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(expected,
                                Loaded.copy$default(onDeactivatingLdm, null, null, null, false, false, false, null, false, false, 0, 991)));
                        // The snapshot copy, not the value just stored, is what the request
                        // callbacks later update.
                        setLostDogMode(onDeactivatingLdm, thingName, PsLteLostDogModeState.DEACTIVATED, reason);
                        return;
                    }
                }
            }
        }
    }

    /**
     * combineLatest emits only after both the cradle stream and the collar stream have emitted
     * once. After that it emits a new pair whenever either side emits.
     * HomeLocationLoader.distanceList maps each collar list first, and
     * HomeLocationLoader.nonEmptyLists then decides which pairs are passed on.
     */
    public final Observable observeHomeData() {
        FenceSaveFactory repository = this.lteProductRepo;
        Observable cradles = ((CollarRepository) repository).observeCradles();
        Observable collars = ((CollarRepository) repository).observeCollarsMerged();
        LatLng latLng = LteMapUtils.defaultLocation;
        Observable collarsWithLocation = collars.map(HomeLocationLoader.distanceList);
        NullChecks.checkNotNullExpressionValue(collarsWithLocation, "map(...)");
        Observable filtered = Observable.combineLatest(cradles, collarsWithLocation, ListPairCombiner.instance)
                .flatMap(HomeLocationLoader.nonEmptyLists);
        NullChecks.checkNotNullExpressionValue(filtered, "flatMap(...)");
        return filtered;
    }

    /**
     * Returns null when the user location or the collar's location is missing. Otherwise it blocks
     * the calling thread on blockingGet until distanceMiles resolves. The collar position is
     * passed first here, while fetchCollarDistance passes the user first.
     */
    public final Double calculateDistanceToCollar(PsLteCollar collar, LatLng location) {
        if (location == null) {
            return null;
        }
        PsUserLocation currentUserLocation = LteMapUtils.toUserLocation(location);
        PsLteLocation collarLocation = collar.getCurrentLocation();
        if (collarLocation == null) {
            return null;
        }
        PsUserLocation collarUserLocation = new PsUserLocation(collarLocation.getLat(), collarLocation.getLng(), 0.0f);
        return (Double) ((DistanceCalculator) this.locationRepo).distanceMiles(collarUserLocation, currentUserLocation).blockingGet();
    }

    public final PsLteCollar getSelectedCollar() {
        return findSelectedCollar((HomeViewState) this.productState.getValue());
    }

    /**
     * Keeps only the CollarItem entries of the list, in order, and returns the collar of the first
     * one whose thing name matches selectedCollarThingName. It returns null when nothing matches,
     * for example when the collar has left the list or no collar is selected.
     */
    public final PsLteCollar findSelectedCollar(HomeViewState state) {
        Iterable listItems = (Iterable) state.listItems;
        ArrayList collarItems = new ArrayList<>();
        for (Object element : listItems) {
            ThingItem item = (ThingItem) element;
            CollarItem collarItem = item instanceof CollarItem ? (CollarItem) item : null;
            if (collarItem != null) {
                collarItems.add(collarItem);
            }
        }
        CollarItem selectedItem = null;
        for (Object element : collarItems) {
            CollarItem collarItem = (CollarItem) element;
            if (NullChecks.areEqual(collarItem.collar.getThingName(), this.selectedCollarThingName)) {
                selectedItem = collarItem;
                break;
            }
        }
        return selectedItem != null ? selectedItem.collar : null;
    }

    /**
     * Fetches one collar by thing name and runs OtaResultHandler on success. Errors go to
     * ThrowableForwarder with the Forest logger. The subscription sits in the base bag, so it is
     * not cancelled when the selection changes.
     */
    public final void loadCollar(String collarThingName) {
        NullChecks.checkNotNullParameter(collarThingName, "collarThingName");
        Single single = ((CollarRepository) lteProductRepo).fetchCollar(collarThingName).doOnSuccess(new OtaResultHandler(this));
        NullChecks.checkNotNullExpressionValue(single, "doOnSuccess(...)");
        Disposable disposable = FlowExtensions.subscribeDefaultWithError(RxSchedulers.ioToMainSingle(single),
                new ThrowableForwarder(2, Forest.INSTANCE), null, 2);
        NullChecks.addToComposite(disposable, disposables);
    }

    /**
     * Only acts when collarState is Loaded. It passes the same arguments deactivateLostDogMode
     * uses for its first copy, with null as the pending action, where requestDeactivateLdm passes
     * DeactivateLdm.
     */
    public final void resetPendingState() {
        MutableStateFlow stateFlow = this.collarState;
        Object current = stateFlow.getValue();
        Loaded loaded = current instanceof Loaded ? (Loaded) current : null;
        if (loaded == null) return;
        Object expected;
        do {
            expected = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(expected,
                Loaded.copy$default(loaded, null, null, null, false, false, false, null, false, false, 0, 1019)));
    }

    /**
     * Does nothing when navigateTo is null. Otherwise it keeps navigateTo and passes null in the
     * slot where setRequiredPermissions and promptEnableLocation place their request. clearEvent
     * and markUpdatingDialogShown both call it.
     */
    public final void clearFenceError() {
        MutableStateFlow stateFlow = this.productState;
        if (((HomeViewState) stateFlow.getValue()).navigateTo != null) {
            Object expected;
            HomeViewState current;
            do {
                expected = stateFlow.getValue();
                current = (HomeViewState) expected;
            } while (!stateFlow.compareAndSet(expected, HomeViewState.copy(current, null, null, null, null,
                    current.navigateTo, null, null, null, 0.0f, 0.0f, false, 0, 8143)));
        }
    }

    /**
     * Rewrites productState with a copy of its map state. lanveLio and deselectCollar call it
     * first, before they change the selection.
     */
    public final void clearCollarListState() {
        MutableStateFlow stateFlow;
        Object expected;
        HomeViewState current;
        do {
            stateFlow = this.productState;
            expected = stateFlow.getValue();
            current = (HomeViewState) expected;
        } while (!stateFlow.compareAndSet(expected, HomeViewState.copy(current, null,
                HomeMapViewState.copy$default(current.mapState, null, null, null, null, null, false, 0, 95),
                null, null, null, null, null, null, 0.0f, 0.0f, false, 0, 8189)));
    }

    /**
     * Starts six streams: collar updates, OTA progress, and four MQTT-driven streams for lost dog
     * mode, users in proximity, activation status and cradle battery. Each one clears its own bag
     * before subscribing, so calling this again replaces the streams instead of adding a second
     * set. Every stream is delivered on the main thread through RxSchedulers.ioToMainFlowable.
     */
    public final void startDataSubscriptions() {
        CompositeDisposable collarUpdateDisposables = this.permissionDisposables;
        // The collar-update stream lives in permissionDisposables; the names of these bags do not
        // match their streams.
        collarUpdateDisposables.clear();
        CollarRepository repository = (CollarRepository) this.lteProductRepo;
        Disposable collarUpdates = FlowExtensions.subscribeDefault(
                RxSchedulers.ioToMainFlowable(repository.observeCollarUpdates()), null, MqttResponseValidator.onCollarUpdates, 3);
        NullChecks.addToComposite(collarUpdates, collarUpdateDisposables);
        CompositeDisposable disposables = this.disposables;
        NullChecks.addToComposite(collarUpdates, disposables);

        CompositeDisposable lostDogModeDisposables = this.locationDisposables;
        lostDogModeDisposables.clear();
        // Each MQTT stream has the same shape: observe raw updates, run two LteSyncActions steps
        // of its own kind, parse, then map into the repository. Here LteLostDogModeParser does the
        // parsing.
        Observable lostDogModeUpdates = repository.mqttHandler.observeUpdates().flatMapSingle(new LteSyncActions(repository, 17))
                .flatMap(new LteSyncActions(repository, 4)).flatMap(LteLostDogModeParser.INSTANCE)
                .flatMap(new LteSyncActions(repository, 18));
        NullChecks.checkNotNullExpressionValue(lostDogModeUpdates, "flatMap(...)");
        Disposable lostDogModeSubscription = FlowExtensions.subscribeDefault(
                RxSchedulers.ioToMainFlowable(lostDogModeUpdates), null, MqttResponseValidator.onLostDogModeUpdates, 3);
        NullChecks.addToComposite(lostDogModeSubscription, lostDogModeDisposables);
        NullChecks.addToComposite(lostDogModeSubscription, disposables);

        CompositeDisposable otaDisposables = this.collarDisposables;
        otaDisposables.clear();
        List productTypes = GpsLteProducts.gpsLteCollarProductTypes;
        EmptyItems emptyList = EmptyItems.INSTANCE;
        // Limited to GpsLteProducts.gpsLteCollarProductTypes with an empty second list. Only this
        // stream reports its errors, through ThrowableForwarder with Forest.
        Observable otaUpdates = ((UpgradeRepository) repository.repoOta).filterUpgradeProducts(productTypes, emptyList)
                .flatMap(new OtaProgressMapper(repository));
        NullChecks.checkNotNullExpressionValue(otaUpdates, "flatMap(...)");
        Disposable otaSubscription = FlowExtensions.subscribeDefault(RxSchedulers.ioToMainFlowable(otaUpdates),
                new ThrowableForwarder(3, Forest.INSTANCE), null, 6);
        NullChecks.addToComposite(otaSubscription, otaDisposables);
        NullChecks.addToComposite(otaSubscription, disposables);

        CompositeDisposable proximityDisposables = this.alertDisposables;
        proximityDisposables.clear();
        // Same shape as the lost dog mode stream, using LteUsersInProximityParser and different
        // LteSyncActions kinds.
        Observable usersInProximityUpdates = repository.mqttHandler.observeUpdates().flatMapSingle(new LteSyncActions(repository, 19))
                .flatMap(new LteSyncActions(repository, 5)).flatMap(LteUsersInProximityParser.INSTANCE)
                .flatMap(new LteSyncActions(repository, 20));
        NullChecks.checkNotNullExpressionValue(usersInProximityUpdates, "flatMap(...)");
        Disposable proximitySubscription = FlowExtensions.subscribeDefault(
                RxSchedulers.ioToMainFlowable(usersInProximityUpdates), null, MqttResponseValidator.onUsersInProximityUpdates, 3);
        NullChecks.addToComposite(proximitySubscription, proximityDisposables);
        NullChecks.addToComposite(proximitySubscription, disposables);

        CompositeDisposable activationDisposables = this.petDisposables;
        activationDisposables.clear();
        // Same shape again. LteActivationStatusParser parses and LteActivationStatusMapper writes
        // the result.
        Observable activationStatusUpdates = repository.mqttHandler.observeUpdates().flatMapSingle(new LteSyncActions(repository, 16))
                .flatMap(new LteSyncActions(repository, 3)).flatMap(LteActivationStatusParser.INSTANCE)
                .flatMap(new LteActivationStatusMapper(repository));
        NullChecks.checkNotNullExpressionValue(activationStatusUpdates, "flatMap(...)");
        Disposable activationSubscription = FlowExtensions.subscribeDefault(
                RxSchedulers.ioToMainFlowable(activationStatusUpdates), null, MqttResponseValidator.onActivationStatusUpdates, 3);
        NullChecks.addToComposite(activationSubscription, activationDisposables);
        NullChecks.addToComposite(activationSubscription, disposables);

        CompositeDisposable cradleDisposables = this.cameraDisposables;
        cradleDisposables.clear();
        // Cradle battery updates are parsed by ResponseMappers.CRADLE_BATTERY_STATUS and applied
        // by BatteryStatusMapper.
        Observable cradleBatteryUpdates = repository.mqttHandler.observeUpdates().flatMapSingle(new LteSyncActions(repository, 12))
                .flatMap(new LteSyncActions(repository, 1)).flatMap(ResponseMappers.CRADLE_BATTERY_STATUS)
                .flatMap(new BatteryStatusMapper(repository));
        NullChecks.checkNotNullExpressionValue(cradleBatteryUpdates, "flatMap(...)");
        Disposable cradleSubscription = FlowExtensions.subscribeDefault(
                RxSchedulers.ioToMainFlowable(cradleBatteryUpdates), null, MqttResponseValidator.onCradleModelUpdates, 3);
        NullChecks.addToComposite(cradleSubscription, cradleDisposables);
        NullChecks.addToComposite(cradleSubscription, disposables);
    }

    /**
     * Call after the selection has been written to productState, as lanveLio does.
     * HomeSessionMapper and the location handler read the model while they run.
     */
    public final void startCollarTracking(PsLteCollar selectedCollar, boolean restoreLostDogModeBottomSheet, boolean loadPendingState) {
        NullChecks.checkNotNullParameter(selectedCollar, "selectedCollar");
        CompositeDisposable selectionDisposables = collarSelectionDisposables;
        selectionDisposables.clear();
        MutableStateFlow stateFlow = collarState;
        // A charging collar keeps its current loaded state. Any other state goes back to
        // Loading3 until the new collar emits.
        if (stateFlow.getValue() instanceof Loaded && stateFlow.getValue() instanceof LoadedCharging) {
            Object expected;
            while (!stateFlow.compareAndSet(expected = stateFlow.getValue(), expected)) {}
        } else {
            Object expected;
            do {
                expected = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(expected, Loading3.INSTANCE));
        }
        // Read and cleared by the next buildHomeState. lanveLio passes its computed
        // shouldOpenBottomSheet here, not the caller's raw flag.
        pendingLdmUpdate = restoreLostDogModeBottomSheet;
        String collarThingName = selectedCollar.getThingName();
        CollarRepository lteProductRepository = (CollarRepository) lteProductRepo;
        // distinctUntilChanged drops repeated equal collar emissions, so identical MQTT echoes do
        // not rebuild the panel. A failure goes to HomeEventHandler and ends this subscription
        // until the next selection.
        Observable collarFlowable = lteProductRepository.observeCollar(collarThingName).distinctUntilChanged();
        NullChecks.checkNotNullExpressionValue(collarFlowable, "distinctUntilChanged(...)");
        Observable collarCombined = collarFlowable.flatMapSingle(new HomeSessionMapper(this, 0));
        NullChecks.checkNotNullExpressionValue(collarCombined, "flatMapSingle(...)");
        // The onNext handler receives restoreLostDogModeBottomSheet and the onError handler is
        // HomeEventHandler kind 2.
        Disposable collarDisposable = RxSchedulers.ioToMainFlowable(collarCombined)
                .subscribe(new HomeCollarUpdater(this, restoreLostDogModeBottomSheet, 0), new HomeEventHandler(this, 2));
        NullChecks.checkNotNullExpressionValue(collarDisposable, "subscribe(...)");
        NullChecks.addToComposite(collarDisposable, selectionDisposables);
        CompositeDisposable disposables = this.disposables;
        NullChecks.addToComposite(collarDisposable, disposables);
        CompositeDisposable timers = timerDisposables;
        // Clearing before subscribing keeps a single ticker across repeated selections.
        timers.clear();
        // Ticks every 1000 ms. Each tick asks HomeLocationLoader.currentLocation for the user's
        // position, then HomeSessionMapper kind 1 maps it, and HomeLocationHandler kind 0 consumes
        // the result.
        Observable timerFlowable = ((Observable) Observable.interval(1000L, TimeUnit.MILLISECONDS)).flatMap(HomeLocationLoader.currentLocation)
                .flatMap(new HomeSessionMapper(this, 1));
        NullChecks.checkNotNullExpressionValue(timerFlowable, "flatMap(...)");
        Disposable timerDisposable = FlowExtensions.subscribeDefault(RxSchedulers.ioToMainFlowable(timerFlowable),
                null, new HomeLocationHandler(this, 0), 3);
        NullChecks.addToComposite(timerDisposable, timers);
        NullChecks.addToComposite(timerDisposable, disposables);
        // The refresh goes only into the base bag, so changing the selection does not cancel a
        // refresh that is still running.
        if (loadPendingState) {
            NullChecks.addToComposite(FlowExtensions.subscribeDefaultWithError(
                    lteProductRepository.refreshCollar(selectedCollar.getThingName()),
                    new ThrowableForwarder(4, Forest.INSTANCE), null, 2), disposables);
        }
    }

    /**
     * Selects a collar. It clears the list state, stores the name, records the camera position,
     * restyles the markers, chooses a camera update, and writes the selection details into
     * productState. Then it starts tracking the collar. If the name matches no CollarItem, it
     * returns right after storing the name and the camera position, and tracking is not started.
     */
    public final void lanveLio(String collarThingName, LatLng manualLocation, CameraPosition cameraPosition, boolean restoreLostDogModeBottomSheet, boolean loadPendingState) {
        NullChecks.checkNotNullParameter(collarThingName, "collarThingName");

        clearCollarListState();
        selectedCollarThingName = collarThingName;

        if (cameraPosition != null) {
            updateLastCameraPosition(cameraPosition);
        }

        MutableStateFlow stateFlow = productState;
        PsLteCollar selectedCollar = findSelectedCollar((HomeViewState) stateFlow.getValue());
        // At this point selectedCollarThingName already holds the new name even when no collar
        // matched.
        if (selectedCollar == null) {
            return;
        }

        Iterable markers = (Iterable) ((HomeViewState) stateFlow.getValue()).mapState.petMarker;
        ArrayList updates = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(markers));
        for (Object element : markers) {
            PetMapMarker it = (PetMapMarker) element;
            // Only the selected collar's marker gets the dot, and not while it is charging or
            // powered. Every marker gets a new timestamp from System.currentTimeMillis.
            boolean shouldShowDot = NullChecks.areEqual(it.tag, selectedCollar.getThingName())
                    && !selectedCollar.isBatteryChargingOrBeingPowered();
            MarkerIconType markerStyle = LteMapUtils.markerStyleFor(it, shouldShowDot);
            updates.add(PetMapMarker.copy$default(it, shouldShowDot, shouldShowDot, Long.valueOf(System.currentTimeMillis()), markerStyle, 1951));
        }

        LatLng currentLocation = ((HomeViewState) stateFlow.getValue()).currentLocation;
        LatLng defaultLocation = LteMapUtils.defaultLocation;
        PsLteLostDogModeState lostDogModeState = selectedCollar.getLostDogModeState();
        PsLteLostDogModeState active = PsLteLostDogModeState.ACTIVE;
        boolean ldmActive = lostDogModeState == active;
        boolean fenceInEdit = ((HomeViewState) stateFlow.getValue()).mapState.userHasMovedCamera;
        // A charging or powered collar keeps the current camera. Otherwise the camera comes from
        // buildCameraState, fed with whether lost dog mode is active, the tapped position, the
        // user's location and whether the user has moved the camera.
        CameraUpdate cameraUpdate = selectedCollar.isBatteryChargingOrBeingPowered()
                ? ((HomeViewState) stateFlow.getValue()).mapState.cameraPositionState
                : LteMapUtils.buildCameraState(ldmActive, manualLocation, currentLocation, fenceInEdit, true);
        PsUserLocation userLocation = currentLocation != null ? LteMapUtils.toUserLocation(currentLocation) : null;
        // A synchronous distance lookup on the calling thread. It is null when either location is
        // unknown.
        Double collarDistance = calculateDistanceToCollar(selectedCollar, currentLocation);
        // Example: with an ACTIVE collar and the restore flag set, the sheet opens only if both
        // positions are known. With no user location the distance is null, so the sheet stays
        // closed and startCollarTracking receives false.
        boolean shouldOpenBottomSheet = selectedCollar.getLostDogModeState() == active && collarDistance != null && restoreLostDogModeBottomSheet;

        Object expected;
        HomeViewState current;
        LteCollarDetails collarDetails;
        HomeMapViewState updatedMapState;
        do {
            expected = stateFlow.getValue();
            current = (HomeViewState) expected;
            collarDetails = new LteCollarDetails(selectedCollar, userLocation, shouldOpenBottomSheet);
            updatedMapState = HomeMapViewState.copy$default(current.mapState, null, updates, null, null, cameraUpdate, false, 0, 109);
        } while (!stateFlow.compareAndSet(expected, HomeViewState.copy(current, null, updatedMapState, null, null, null,
                null, collarDetails, collarThingName, 0.0f, 0.0f, false, 0, 5821)));

        // Tracking starts only after the details have been written, so the collar stream finds the
        // selection already in productState.
        startCollarTracking(selectedCollar, shouldOpenBottomSheet, loadPendingState);
    }

    /**
     * Turns the collar location into the tapped position for lanveLio and always asks for a
     * pending-state refresh.
     */
    public final void lanveLioWithLocation(String collarThingName, PsLteLocation location, CameraPosition cameraPosition, boolean restoreLostDogModeBottomSheet) {
        NullChecks.checkNotNullParameter(collarThingName, "collarThingName");
        LatLng manualLocation = location != null ? CollarUiUtilsKt.toLatLng(location) : null;
        lanveLio(collarThingName, manualLocation, cameraPosition, restoreLostDogModeBottomSheet, true);
    }

    /**
     * Only acts when collarState is Loaded. It puts MapAction.DeactivateLdm in the pending
     * confirmation slot for the screen to act on; resetPendingState puts null back.
     */
    public final void requestDeactivateLdm() {
        MutableStateFlow stateFlow = this.collarState;
        Object currentState = stateFlow.getValue();
        Loaded loaded = currentState instanceof Loaded ? (Loaded) currentState : null;
        if (loaded == null) return;
        Object expected;
        do {
            expected = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(expected,
                Loaded.copy$default(loaded, null, null, MapAction.DeactivateLdm, false, false, false, null, false, false, 0, 1019)));
    }

    @Override
    public final void stopLoading() {
        lifecycleDelegate.stopLoading();
    }

    /**
     * Ends the selection: stops the collar stream, clears the name, resets every marker to the
     * unselected style, moves the camera, and puts collarState back to Initial2.
     */
    public final void deselectCollar() {
        clearCollarListState();
        collarSelectionDisposables.clear();
        selectedCollarThingName = null;

        MapLastCameraPosition cameraPosition = lastCameraPosition;
        // Restores the last known center and zoom when the map was positioned before. Otherwise
        // the camera goes back to the current location.
        CameraUpdate cameraUpdate = cameraPosition != null
                ? new MapCenter(cameraPosition.mapCenter, cameraPosition.mapZoom, false)
                : new Current(false);
        MutableStateFlow stateFlow;
        Object expected;
        HomeViewState currentState;
        ArrayList destination;
        do {
            stateFlow = productState;
            expected = stateFlow.getValue();
            currentState = (HomeViewState) expected;
            List itemsList = currentState.mapState.petMarker;
            LatLng defaultLocation = LteMapUtils.defaultLocation;
            NullChecks.checkNotNullParameter(itemsList, "<this>");
            Iterable iterable = itemsList;
            destination = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(iterable));
            for (Object element : iterable) {
                PetMapMarker it = (PetMapMarker) element;
                NullChecks.checkNotNullParameter(it, "<this>");
                // Each marker loses its dot and info-window timestamp and takes the unselected
                // style from markerStyleFor.
                destination.add(PetMapMarker.copy$default(it, false, false, null, LteMapUtils.markerStyleFor(it, false), 3999));
            }
        } while (!stateFlow.compareAndSet(expected, HomeViewState.copy(currentState, null,
                HomeMapViewState.copy$default(currentState.mapState, null, destination, null, null, cameraUpdate, false, 0, 109),
                null, null, null, null, null, null, 0.0f, 0.0f, true, 0, 5821)));

        // The panel goes back to Initial2, not Loading3, so the screen can tell "nothing selected"
        // apart from "loading a selection".
        MutableStateFlow collarStateFlow;
        Object expectedCollarState;
        do {
            collarStateFlow = collarState;
            expectedCollarState = collarStateFlow.getValue();
        } while (!collarStateFlow.compareAndSet(expectedCollarState, Initial2.INSTANCE));
    }

    /**
     * Writes InitialState only when the screen is in some other state, which avoids an extra
     * emission when it is already initial.
     */
    public final void resetMapState() {
        MutableStateFlow stateFlow = productState;
        if (!(((HomeViewState) stateFlow.getValue()).screenState instanceof InitialState)) {
            Object current;
            while (!stateFlow.compareAndSet(current = stateFlow.getValue(), HomeViewState.copy((HomeViewState) current,
                    InitialState.INSTANCE, null, null, null, null, null, null, null, 0.0f, 0.0f, false, 0, 8190))) {}
        }
    }

    @Override
    public final void loadProducts() {
        lifecycleDelegate.loadProducts();
    }

    /**
     * Each call adds a new one-second timer, handled by HomeLocationHandler kind 1, to the base
     * bag. Earlier timers are not cancelled.
     */
    public final void startTimer() {
        Disposable disposable = FlowExtensions.subscribeDefaultWithError(
                CodeHelpers.createTimerObservable(1000L, TimeUnit.MILLISECONDS, "timer(...)"), null, new HomeLocationHandler(this, 1), 1);
        NullChecks.addToComposite(disposable, disposables);
    }

    /**
     * Keeps navigateTo and places OnRequireEnableBle with the requested permission in the request
     * slot. clearFenceError clears that slot again.
     */
    public final void setRequiredPermissions(RequiredPermission requiredPermissions) {
        NullChecks.checkNotNullParameter(requiredPermissions, "requiredPermissions");
        MutableStateFlow stateFlow;
        Object expected;
        HomeViewState current;
        do {
            stateFlow = productState;
            expected = stateFlow.getValue();
            current = (HomeViewState) expected;
        } while (!stateFlow.compareAndSet(expected, HomeViewState.copy(current, null, null, null, null, current.navigateTo,
                new OnRequireEnableBle(requiredPermissions), null, null, 0.0f, 0.0f, false, 0, 8143)));
    }

    @Override
    public final void dispose() {
        lifecycleDelegate.dispose();
    }

    @Override
    public final LiveData getLoadingState() {
        // asLiveData returns a new LiveData on each call, so an observer should keep the instance
        // it gets instead of calling this again.
        return FlowLiveDataConversions.asLiveData(lifecycleDelegate.loading);
    }

    /**
     * Example: a target of 0.0, 10.0 is saved because only a target with both values zero is
     * skipped.
     */
    public final void updateLastCameraPosition(CameraPosition cameraPosition) {
        NullChecks.checkNotNullParameter(cameraPosition, "cameraPosition");
        LatLng target = cameraPosition.target;
        // A target at 0,0 means the map has not been positioned yet
        if (target.latitude != 0.0 || target.longitude != 0.0) {
            LatLng latLng = LteMapUtils.defaultLocation;
            lastCameraPosition = new MapLastCameraPosition(cameraPosition.zoom, cameraPosition.bearing, target);
        }
    }

    /**
     * A null location is ignored. Otherwise the position is stored in preferences, the camera
     * follows a selected collar when that applies, the map state records the new position, and the
     * collar distances are recomputed when the position has changed.
     */
    public final void onLocationChanged(Location location) {
        if (location != null) {
            LatLng latLng = LteMapUtils.defaultLocation;
            LatLng newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            PsUserLocation userLocation = LteMapUtils.toUserLocation(newLatLng);
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            // AppPreferences.sharedPreferences must have been initialized before the first
            // location arrives. If it has not, this throws instead of saving.
            if (sharedPreferences == null) {
                NullChecks.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            NullChecks.checkNotNull(edit);
            // Both values are stored as decimal strings, for example "51.5" and "-0.12", under
            // their own keys.
            edit.putString("PREF_CURRENT_LOCATION_LAT", String.valueOf(userLocation.getLat()));
            edit.putString("PREF_CURRENT_LOCATION_LNG", String.valueOf(userLocation.getLng()));
            edit.apply();

            MutableStateFlow stateFlow = productState;
            HomeMapViewState currentMapState = ((HomeViewState) stateFlow.getValue()).mapState;
            PsLteCollar selectedCollar = findSelectedCollar((HomeViewState) stateFlow.getValue());
            CameraUpdate cameraUpdate;
            // The camera follows only when a collar is selected, it is not charging or powered,
            // and the user has not moved the camera. In every other case the existing camera
            // update is kept.
            if (selectedCollar != null && !selectedCollar.isBatteryChargingOrBeingPowered() && !currentMapState.userHasMovedCamera) {
                boolean ldmActive = selectedCollar.getLostDogModeState() == PsLteLostDogModeState.ACTIVE;
                PsLteLocation collarLocation = selectedCollar.getCurrentLocation();
                cameraUpdate = LteMapUtils.buildCameraState(ldmActive,
                        collarLocation != null ? CollarUiUtilsKt.toLatLng(collarLocation) : null, newLatLng,
                        currentMapState.userHasMovedCamera, true);
            } else {
                cameraUpdate = currentMapState.cameraPositionState;
            }
            // Built once, outside the retry loop. A retry reuses this map state even if the map
            // changed in between.
            HomeMapViewState updatedMapState = HomeMapViewState.copy$default(currentMapState, null, null, null, newLatLng, cameraUpdate, false, 0, 103);
            Object expected;
            HomeViewState updatedLocationState;
            do {
                expected = stateFlow.getValue();
                HomeViewState current = (HomeViewState) expected;
                // The position is compared with what productState holds at this moment, so a
                // repeated identical fix skips the distance work.
                LatLng previousLatLng = ((HomeViewState) stateFlow.getValue()).currentLocation;
                updatedLocationState = HomeViewState.copy(current, null, updatedMapState, null, newLatLng, null, null, null,
                        null, 0.0f, 0.0f, false, 0, 8181);
                // Distances only need recalculating when the user has actually moved
                if (!NullChecks.areEqual(newLatLng, previousLatLng)) {
                    List currentItems = updatedLocationState.listItems;
                    Iterable iterable = currentItems;
                    ArrayList updatedItems = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(iterable));
                    for (Object element : iterable) {
                        ThingItem item = (ThingItem) element;
                        if (item instanceof CollarItem) {
                            CollarItem collarItem = (CollarItem) item;
                            // Each CollarItem gets a new distance from a blocking lookup. Other
                            // ThingItem kinds are passed through unchanged. A failed compareAndSet
                            // repeats these lookups.
                            item = CollarItem.copy(collarItem,
                                    calculateDistanceToCollar(collarItem.collar, updatedLocationState.currentLocation), null, 5);
                        }
                        updatedItems.add(item);
                    }
                    // The list is replaced only when a distance actually changed, so equal results
                    // keep the old list instance.
                    if (!NullChecks.areEqual(updatedItems, currentItems)) {
                        updatedLocationState = HomeViewState.copy(updatedLocationState, null, null, updatedItems, null, null,
                                null, null, null, 0.0f, 0.0f, false, 0, 8187);
                    }
                }
            } while (!stateFlow.compareAndSet(expected, updatedLocationState));
        }
    }

    /**
     * Loads the fence list from the API and maps it with LTE_FENCE_LIST, passes it through
     * LteSyncActions kind 22, then zips it with the repository's stored fences through
     * FenceCollarCombiner. Errors go to ThrowableForwarder kind 5.
     */
    public final void loadLteFences() {
        CollarRepository repository = (CollarRepository) lteProductRepo;
        Single remoteFencesSingle = repository.apiService.getLteFencesList().map(ResponseMappers.LTE_FENCE_LIST);
        NullChecks.checkNotNullExpressionValue(remoteFencesSingle, "map(...)");
        Single savedFencesSingle = remoteFencesSingle.flatMap(new LteSyncActions(repository, 22));
        NullChecks.checkNotNullExpressionValue(savedFencesSingle, "flatMap(...)");
        // zip waits for both sides and fails as soon as either side fails, so a failing network
        // call also drops the result of the local read.
        Single zipped = Single.zip(savedFencesSingle, repository.fetchFences(), new FenceCollarCombiner(repository, 1));
        NullChecks.checkNotNullExpressionValue(zipped, "zip(...)");
        Disposable disposable = FlowExtensions.subscribeDefaultWithError(RxSchedulers.ioToMainSingle(zipped),
                new ThrowableForwarder(5, Forest.INSTANCE), null, 2);
        NullChecks.addToComposite(disposable, disposables);
    }

    /**
     * Builds one map marker for a collar at the given location. The location is taken from the
     * argument, not from the collar. The info-window timestamp is kept from any existing marker
     * with the same tag, so rebuilding markers does not reset it.
     */
    public final PetMapMarker createCollarItem(PsLteCollar collar, int index, PsLteLocation location) {
        // A charging or powered collar is never shown as selected, even when its thing name
        // matches.
        boolean isSelected = NullChecks.areEqual(selectedCollarThingName, collar.getThingName()) && !collar.isBatteryChargingOrBeingPowered();
        boolean isLessThanOneMinute = collar.getLastSeen() instanceof PsLteCollarElapsedTime.LessThanOneMinuteAgo;

        PsLteUserInProximity userInProximity = collar.getUserInProximity();
        String title;
        // A user in proximity wins: their first name is formatted into the title. Otherwise the
        // fence's friendly name is used when BLE is not shown, the collar has not escaped and its
        // fence is enabled. In every other case there is no title.
        if ((userInProximity != null ? userInProximity.getFirstName() : null) != null) {
            title = AppServicesKt.getAppContext().getString(2131953141, collar.getUserInProximity().getFirstName());
        } else if (!collar.getShouldShowBle() && !PsLteCollarKt.hasEscaped(collar) && collar.isFenceEnabled()) {
            PsWelraLix psWelraLix = collar.getFence();
            title = psWelraLix != null ? psWelraLix.getFriendlyName() : null;
        } else {
            title = null;
        }

        String lastSeenText;
        // Seen in the last minute shows a fixed string and the icon set below. Older sightings use
        // getLastSeenNoFence.
        if (isLessThanOneMinute) {
            lastSeenText = AppServicesKt.getAppContext().getString(2131953144);
        } else {
            lastSeenText = PsLteCollarKt.getLastSeenNoFence(collar, AppServicesKt.getAppContext());
        }
        NullChecks.checkNotNull(lastSeenText);
        Context context = AppServicesKt.getAppContext();

        int labelRes;
        // Two labels are possible. One is used only when BLE is not shown and nobody is in
        // proximity; the other covers all remaining cases.
        if (!collar.getShouldShowBle()) {
            PsLteUserInProximity proximity = collar.getUserInProximity();
            if ((proximity != null ? proximity.getFirstName() : null) == null) {
                labelRes = 2131953143;
            } else {
                labelRes = 2131953142;
            }
        } else {
            labelRes = 2131953142;
        }
        String label = context.getString(labelRes);
        NullChecks.checkNotNullExpressionValue(label, "getString(...)");

        String contentDescription = label.toUpperCase(Locale.ROOT);
        NullChecks.checkNotNullExpressionValue(contentDescription, "toUpperCase(...)");

        // Takes the first existing marker whose tag equals the collar's thing name.
        Iterator existingMarkers = ((Iterable) ((HomeViewState) productState.getValue()).mapState.petMarker).iterator();
        PetMapMarker existingMarker = null;
        while (existingMarkers.hasNext()) {
            PetMapMarker it = (PetMapMarker) existingMarkers.next();
            if (NullChecks.areEqual(it.tag, collar.getThingName())) {
                existingMarker = it;
                break;
            }
        }
        Long infoWindowOpenTimestamp = existingMarker != null ? existingMarker.infoWindowOpenedTimestamp : null;
        LatLng position = CollarUiUtilsKt.toLatLng(location);
        String thingName = collar.getThingName();
        PsModelPet pet = collar.getPet();
        PsModelPetProfile profile;
        String profileImage;
        if (pet != null && (profile = pet.getProfile()) != null) {
            profileImage = profile.getProfileImage();
        } else {
            profileImage = null;
        }
        // The ring follows the collar's own escape state, while the red icon below follows the
        // location's escaped flag.
        boolean showRing = PsLteCollarKt.hasEscaped(collar);
        LatLng defaultLocation = LteMapUtils.defaultLocation;
        Boolean escaped = location.getEscaped();
        Boolean isTrue = Boolean.TRUE;
        // Chosen in order: escaped and selected gives red with a dot, escaped gives red, selected
        // gives blue with a dot, and anything else gives white.
        MarkerIconType markerIconType = NullChecks.areEqual(escaped, isTrue) && isSelected ? MarkerIconType.PICTURE_AND_DOT_RED
                : NullChecks.areEqual(location.getEscaped(), isTrue) ? MarkerIconType.PICTURE_RED
                : isSelected ? MarkerIconType.PICTURE_AND_DOT_BLUE : MarkerIconType.PICTURE_WHITE;
        // The icon is null unless the collar was seen in the last minute.
        Integer lastSeenIcon = isLessThanOneMinute ? Integer.valueOf(2131231015) : null;

        return new PetMapMarker(position, thingName, index, profileImage, showRing, isSelected, isSelected, title,
                contentDescription, lastSeenText, lastSeenIcon, infoWindowOpenTimestamp, markerIconType);
    }

    /**
     * Applies the reducer only while the map is in LoadedMapState; before that, the call does
     * nothing. The reducer is given the map state of the caller's currentState and the
     * LoadedMapState read before the loop.
     */
    public final void updateCollarState(HomeViewState currentState, MapStateReducer reducer) {
        MutableStateFlow stateFlow = productState;
        MapState loadState = ((HomeViewState) stateFlow.getValue()).mapState.mapScreenState;
        if (loadState instanceof LoadedMapState) {
            Object current;
            while (!stateFlow.compareAndSet(current = stateFlow.getValue(), HomeViewState.copy((HomeViewState) current, null,
                    (HomeMapViewState) reducer.reduce(currentState.mapState, (LoadedMapState) loadState), null, null, null, null, null, null,
                    0.0f, 0.0f, false, 0, 8189))) {}
        }
    }

    // The home screens read the state holders, the selection and some actions under other names;
    // these hand them what the view model holds.

    /** The home screen and map state (productState). */
    public final MutableStateFlow<HomeViewState> getHomeState() {
        return productState;
    }

    /** productState as LiveData. */
    @SuppressWarnings("unchecked")
    public final LiveData<HomeViewState> getHomeStateLive() {
        return (LiveData<HomeViewState>) productStateLiveData;
    }

    /** The selected collar's load state (collarState), which carries its lost dog mode. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<CollarOtaState> getLostDogModeState() {
        return (MutableStateFlow<CollarOtaState>) collarState;
    }

    /** The guided tour's current event (the base view model's guidedTourState). */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<GuidedTourState> getGuidedTourEvent() {
        return (MutableStateFlow<GuidedTourState>) guidedTourState;
    }

    /** Whether the guided tour may run (the base view model's canStartTour). */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Boolean> getIsGuidedTourActive() {
        return (MutableStateFlow<Boolean>) canStartTour;
    }

    /** The bottom sheet's expansion (mapState). */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<BottomSheetExpandedData> getSheetState() {
        return (MutableStateFlow<BottomSheetExpandedData>) mapState;
    }

    /**
     * The same lookup as getSelectedCollar. It returns null when the selected name is not in the
     * current list.
     */
    public final PsLteCollar currentCollar() {
        return getSelectedCollar();
    }

    public final String getSelectedThingName() {
        return selectedCollarThingName;
    }

    /**
     * Changes only the name. Markers, camera and streams are not updated, unlike lanveLio.
     */
    public final void setSelectedThingName(String thingName) {
        selectedCollarThingName = thingName;
    }

    /** False until the home screen has resumed once after its view was created (isFirstLoad). */
    public final boolean getHasResumedBefore() {
        return !isFirstLoad;
    }

    /**
     * Stores the inverse, so passing true makes isFirstLoad false.
     */
    public final void setHasResumedBefore(boolean resumedBefore) {
        isFirstLoad = !resumedBefore;
    }

    /** Marks the pending navigation or dialog as handled. */
    public final void clearEvent() {
        clearFenceError();
    }

    /**
     * Passes through to setLostDogMode, including its clearing of the previous request.
     */
    public final void updateLostDogMode(Loaded collarState, String thingName, PsLteLostDogModeState lostDogModeState, PsLteLostDogModeReason reason) {
        setLostDogMode(collarState, thingName, lostDogModeState, reason);
    }

    public final void requestBluetoothPermission() {
        requestBluetoothPermission(this);
    }

    /** Closing the collar details stops following the collar. */
    public final void onDismiss() {
        deselectCollar();
    }

    /**
     * Returns the repository passed to the constructor, typed as FenceSaveFactory.
     */
    public final FenceSaveFactory getCollarRepository() {
        return lteProductRepo;
    }

    /** The home follows collar locations against the user's, so it needs location access. */
    public final boolean getRequiresLocationPermission() {
        return isCollarSupported;
    }

    /**
     * Same effect as setRequiredPermissions: the permission is placed in the request slot while
     * navigateTo is kept.
     */
    public final void requestPermission(RequiredPermission permission) {
        setRequiredPermissions(permission);
    }

    /** Asks the screen to prompt for precise location or for location services. */
    public static void promptEnableLocation(PsLteHomeViewModel model) {
        MutableStateFlow stateFlow = model.productState;
        Object expected;
        HomeViewState current;
        do {
            expected = stateFlow.getValue();
            current = (HomeViewState) expected;
        } while (!stateFlow.compareAndSet(expected, HomeViewState.copy(current, null, null, null, null, current.navigateTo,
                OnRequireLocationPermission.INSTANCE, null, null, 0.0f, 0.0f, false, 0, 8143)));
    }

    /** A tap on a collar in the list selects it as a marker tap does, without a tapped position. */
    public final void lanveLio(String collarThingName) {
        lanveLio(collarThingName, null, null, true, true);
    }

    /**
     * Same as the one-argument lanveLio: no tapped position, and both flags true.
     */
    public final void lanveLioThing(String collarThingName) {
        lanveLio(collarThingName);
    }

    /** The updating-collars dialog was shown: its event is handled. */
    public final void markUpdatingDialogShown() {
        clearFenceError();
    }

    public final PsLteCollar selectedCollar() {
        return getSelectedCollar();
    }

    /**
     * Returns lastUserLocation, which onLocationChanged does not update; that method writes
     * currentLocation in productState instead.
     */
    public final PsUserLocation getUserLocation() {
        return lastUserLocation;
    }

    /** The bag of the home's collar and product loads; a new load clears it first. */
    public final CompositeDisposable getLoadDisposables() {
        return stateDisposables;
    }

    /** The cradles and collars (a ValuePair, as observeHomeData emits it) the home reads on start. */
    public final Observable observeCollars() {
        return observeHomeData();
    }

    /** The loaded collar's distance from the user (HomeLocationHandler kind 0 calls it on the model). */
    public final Single fetchCollarDistance(PsLteCollar collar) {
        return fetchCollarDistance(this, collar);
    }

    /** The products repository the home's first load runs through. */
    public final Object getProductRepository() {
        return getRepoSingleton();
    }

    /** Restarts the MQTT update streams (each clears its own bag first). */
    public final void resumeUpdates() {
        startDataSubscriptions();
    }

    /**
     * Loads the fences through loadLteFences.
     */
    public final void loadData() {
        loadLteFences();
    }

    /**
     * Passes the state on to the base class's setLocationPermissionState.
     */
    public final void onLocationPermissionState(app.util3.LocationPermissionState state) {
        setLocationPermissionState(state);
    }

    /**
     * Same rules as updateCollarState: nothing happens before the map is loaded.
     */
    public final void updateState(HomeViewState currentState, MapStateReducer reducer) {
        updateCollarState(currentState, reducer);
    }

    /** The selected collar's details panel state (Loading3, Loaded, ...), as the home observes it. */
    public final LiveData<Object> getMarkerState() {
        return (LiveData<Object>) collarStateLiveData;
    }

    /** The collar sheet's expanded state (BottomSheetExpandedData). */
    public final LiveData<Object> getRangeState() {
        return (LiveData<Object>) mapStateLiveData;
    }

    /** The collar row height the sheet's peek is sized from (the sheet controller reads it too). */
    public final MutableLiveData<Integer> bottomSheetHeight = new MutableLiveData<>();

    /** The collar row height updates, as the home observes them. */
    public final LiveData<Object> getCameraUpdates() {
        // Returns the bottomSheetHeight object itself as LiveData<Object>, so observers receive
        // the Integer row heights posted to it.
        return (LiveData<Object>) (LiveData) bottomSheetHeight;
    }
}
