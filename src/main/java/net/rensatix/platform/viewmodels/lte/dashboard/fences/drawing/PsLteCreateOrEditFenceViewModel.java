/*
 * Drives a map screen where a fence is drawn post by post, checked for shape problems, saved and
 * then tested with collars. Screen state lives in MutableStateFlow fields such as uiState,
 * mapState, isProcessing and cameraCommand, each changed through getValue, copy and compareAndSet
 * retry loops. The Rx subscriptions for collars, connection, product updates, location and the
 * test timer sit in CompositeDisposables that are cleared before each restart. Setup runs
 * startObservers and then checkPermissionsAndLoad, which either shows a permission or Bluetooth
 * dialog or starts location and seeds mapState from a stored draft or the existing fence. Each
 * edit runs through applyAction, buildFence, handleFenceChanged, collectFenceErrors and
 * handleErrors, and is committed with an undo entry and highlighted problem lines. onAddPost then
 * rejects the shape, switches to TEST mode or starts the save lookup, and in TEST mode
 * scheduleTimeout arms a 15 s timer that refreshUiState arms again.
 */
package net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing;

import androidx.lifecycle.FlowLiveDataConversions;
import kotlin.Pair;
import collections.CollectionExtensions;
import app.collections.CollectionHelper;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import N3.KotlinHelpers;

import app.lte.fence.PetMapMarker;
import app.lte.fence.MarkerIconType;

import app.fence.search.CreateOrEditFenceUiState;
import app.fence.search.FenceViewModelActions;
import app.fence.search.FenceActionLambda;
import app.fence.search.FenceSaveAction;
import app.fence.search.ErrorLoggingConsumer;
import app.fence.search.VibrateCoroutine;
import app.fence.search.ShowBuildHintCoroutine;
import app.fence.search.ShowTestHintCoroutine;
import app.fence.search.FieldComparator;
import app.fence.search.SearchAddressState;
import app.fence.search.EditMode;
import app.fence.search.NavigationTarget;
import app.fence.search.MessageSeverity;
import app.fence.search.SharpCorners;
import app.fence.search.TooManyFencePosts;
import app.fence.search.NoFence;
import app.fence.search.ClosedFence;
import app.fence.search.FenceInProgress;
import app.fence.search.OpenFence;
import app.fence.search.Fence;
import app.fence.search.IconHolder;
import app.fence.search.MapFenceState;
import app.fence.search.AppendToListAction;
import app.fence.search.CollarListMapper;
import app.fence.search.Corridor;
import app.fence.search.FenceError;
import app.fence.search.MapStage;
import app.fence.search.DialogState;
import app.fence.search.NeedMinimumFourFencePosts;
import app.fence.search.NeedToCloseShape;
import app.fence.search.FencePostsTooClose;
import app.fence.search.FenceLinesOverlap;
import app.fence.search.ComplexFenceShape;
import app.fence.search.CenterToBounds;

import uiutils.CollarUiUtilsKt;
import app.devices.DistanceCalculatorApi;
import app.devices.LocationSource;
import app.devices.DistanceCalculator;
import app.devices.FenceSaveFactory;
import app.devices.ResponseMapper3;
import app.devices.CollarRepository;
import app.devices.LteDraftFenceHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;


import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.vibration.VibrationType;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.w0_2;

import ble.lte.commands.CallbackHandler;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.geofence.BoundaryCorner;
import app.geofence.PathProximity;
import app.geofence.ComplexShape;
import app.geofence.FenceLine;
import app.geofence.FenceResult;
import app.geofence.FenceStyle;
import app.geofence.HasIntersections;
import app.geofence.LineSegment;
import app.geofence.PostsTooClose;
import app.geofence.TooManyPosts;

import e3.FenceLineUtils;

import com.google.android.gms.maps.Projection;
import app.util3.CsdUtilsKt;
import app.util3.AppUtilsKt;
import app.util3.CodeHelpers;
import app.util3.PolygonValidator;
import app.util3.GeometryUtils;
import app.util3.CommonUtils;
import app.util3.ValueUtils;
import app.util3.FlowExtensions;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.geometry.path.InsetSegmentFactory;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.di.AppServicesKt;

import net.rensatix.platform.data.models.PsUserLocation;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinateKt;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteDraftFence;
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars;
import net.rensatix.platform.data.models.lte.PsLteLocation;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.dispatch3.LocationLookupAction;

import app.product.ProductPresenter;
import app.product.ProductPresenterImpl;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

/**
 * The ProductPresenter methods (loadProducts, stopLoading, dispose, getLoadingState) are handed to
 * productPresenter; all other members are this screen's own fence and collar logic.
 */
public final class PsLteCreateOrEditFenceViewModel extends PsBaseViewModel implements ProductPresenter {
    /**
     * Last known user location, written through setLastUserLocation; moveToUserLocation does
     * nothing while it is null.
     */
    public PsUserLocation userLocation;
    /**
     * The existing fence with its collars. checkPermissionsAndLoad turns its area coordinates into
     * the starting ClosedFence, and in onAddPost an empty collar list makes the flow navigate back
     * instead of starting a test.
     */
    public PsWelraLixWithCollars fenceWithCollars;
    /**
     * Read and written only through getCurrentEditMode and setCurrentEditMode; the branching in
     * this class reads uiState's editMode, not this field.
     */
    public EditMode initialEditMode;
    public boolean hasInitializedCamera;
    /**
     * OR'd with the caller's hadPreviousShape in collectFenceErrors, where it changes how crossing
     * lines are flagged. handleErrors clears it as soon as an empty error list is published.
     */
    public boolean hadShape;
    /**
     * One-shot request consumed by onMapPermissionsGranted: when it is set and the search bar is
     * expanded, the sheet is hidden (which also moves the camera to the user) and the flag is
     * cleared.
     */
    public boolean shouldMoveCamera;
    public boolean hasMapReadyCalled;
    /**
     * A GPS-connection dialog waiting for the current dialog to close; clearDialogState shows it
     * once and then clears this flag.
     */
    public boolean pendingGpsConnected;
    /** Set while the location request was started from the Bluetooth flow; read and cleared when the GPS dialog closes. */
    public boolean isAfterBle;
    /**
     * Cast to DistanceCalculator wherever a location is requested, so the injected object must
     * also be a DistanceCalculator or those calls throw ClassCastException.
     */
    public final DistanceCalculatorApi locationHelper;
    /**
     * Cast to CollarRepository for the collar, connection and product-update streams, so it must
     * implement that type too; productPresenter wraps the same object.
     */
    public final FenceSaveFactory repoLteProduct;
    /**
     * Holds the CREATE-mode draft: updateDraftFence writes it on every committed edit,
     * checkPermissionsAndLoad restores from it, and createNewFence drops it.
     */
    public final LteDraftFenceHolder repoDraftFence;
    public final ProductPresenterImpl productPresenter;
    /**
     * Each of these composites keeps one live subscription of its kind: the starting method clears
     * it before adding the new one. The same disposable also goes into the base class's
     * disposables, so clearing either composite stops the stream.
     */
    public final CompositeDisposable collarsDisposables;
    public final CompositeDisposable productUpdatesDisposables;
    public final CompositeDisposable connectionDisposables;
    public final CompositeDisposable stateDisposables;
    /**
     * Every MutableStateFlow here is changed by a read, copy, compareAndSet loop. If another
     * writer replaced the value between getValue and compareAndSet, the loop reads and copies
     * again, so a concurrent change is not overwritten by a stale copy.
     */
    public final MutableStateFlow<CreateOrEditFenceUiState> uiState;
    /**
     * Busy flag around onAddPost's checks and save; the screen reads the same flow under both
     * getIsLoading and getTestProgress.
     */
    public final MutableStateFlow<Boolean> isProcessing;
    public final MutableStateFlow<MapFenceState> mapState;
    /**
     * The pending camera move; updateBoundaryFence puts CenterToBounds here, and null means
     * nothing is pending.
     */
    public final MutableStateFlow<IconHolder> cameraCommand;
    /**
     * Created with no replay and no extra buffer and with SUSPEND on overflow. An emit therefore
     * suspends until a collector takes the value, and late collectors get nothing old.
     * clickConfigHolder is the read-only view of this flow.
     */
    public final MutableSharedFlow clickConfig;
    public final SharedFlow clickConfigHolder;
    /**
     * Holds at most one pending test timer, because scheduleTimeout clears it before arming a new
     * one; getTestTimer exposes it.
     */
    public final CompositeDisposable timerDisposables;
    public final MutableStateFlow<DialogState> pendingErrorState;
    /**
     * The collar shown as out of Bluetooth range while a fence is tested: CallbackHandler kind 16
     * (the 15 s test timer) sets it from the collars' BLE detection times, null once one was seen.
     */
    public final MutableStateFlow<app.fence.search.CollarOutOfRangeState> outOfRangeState = StateFlowFactory.create(null);
    /** Set by FenceMarkerDragListener when a dragged post is an end of an overlapping fence line. */
    public boolean overlappingPostMoved;
    /**
     * Construction time by default. It serves as the BLE location cutoff (getLocationCutoffMillis)
     * and as the test start (getTestStartedAt), so setTestStartedAt moves the cutoff as well.
     */
    public long startTimeMillis;
    /**
     * True until onMapReady runs with no dialog open; after that the hint pass is never run again.
     */
    public boolean pendingCameraSetup;

    public PsLteCreateOrEditFenceViewModel(DistanceCalculatorApi locationHelper, FenceSaveFactory repoLteProduct, LteDraftFenceHolder repoDraftFence) {
        super();
        this.locationHelper = locationHelper;
        this.repoLteProduct = repoLteProduct;
        this.repoDraftFence = repoDraftFence;
        // The presenter shares repoLteProduct with this view model, so product loading and the
        // fence streams go through the same repository object.
        this.productPresenter = new ProductPresenterImpl(repoLteProduct);

        this.collarsDisposables = new CompositeDisposable();
        this.productUpdatesDisposables = new CompositeDisposable();
        this.connectionDisposables = new CompositeDisposable();
        this.stateDisposables = new CompositeDisposable();

        // Both state flows start from default-constructed states; cameraCommand and
        // pendingErrorState start at null, meaning no camera move and no waiting dialog.
        this.uiState = StateFlowFactory.create(new CreateOrEditFenceUiState());
        this.isProcessing = StateFlowFactory.create(Boolean.FALSE);
        this.mapState = StateFlowFactory.create(new MapFenceState());
        this.cameraCommand = StateFlowFactory.create(null);
        this.clickConfig = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.clickConfigHolder = FlowKt.asSharedFlow(clickConfig);
        this.timerDisposables = new CompositeDisposable();
        this.pendingErrorState = StateFlowFactory.create(null);
        this.startTimeMillis = System.currentTimeMillis();
        this.pendingCameraSetup = true;
    }

    /**
     * Queues a camera move only in TEST mode, only before the user has moved the map, and only
     * when the fence has known bounds; in any other case cameraCommand is left unchanged.
     */
    public final void updateBoundaryFence() {
        CreateOrEditFenceUiState state = uiState.getValue();
        if (state.editMode == EditMode.TEST && !state.userHasMovedMap) {
            LatLngBounds bounds = uiState.getValue().latLngBoundsFence;
            if (bounds != null) {
                // The loop writes CenterToBounds whatever command was pending, retrying only if
                // another writer changed cameraCommand between the read and the compareAndSet.
                while (true) {
                    IconHolder currentIcon = cameraCommand.getValue();
                    if (cameraCommand.compareAndSet(currentIcon, new CenterToBounds(bounds))) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Chooses between the BLE dialog, the location-disabled prompt and starting location, based on
     * the collar requirement of the current mode and on permissions, Bluetooth and location
     * services. It then seeds mapState with the starting fence and requests one location fix.
     */
    public final void checkPermissionsAndLoad() {
        // A check already under way makes repeated calls from startObservers or
        // updatePermissionState return here, so dialogs and subscriptions are not set up twice.
        if (uiState.getValue().isCheckingPermissions) {
            return;
        }

        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            // The state write happens before any dialog or subscription, so a reentrant call
            // during the checks below sees the updated state.
            CreateOrEditFenceUiState updated = CreateOrEditFenceUiState.copy$default(current,
                null, null, null, null, null, null, false, null, null, false, false, true,
                false, null, false, null, false, 260095
            );
            if (uiState.compareAndSet(current, updated)) {
                break;
            }
        }

        Context context = AppServicesKt.getAppContext();

        // Collar modes without fine location access get the BLE dialog. Collar modes with no
        // Bluetooth adapter or with Bluetooth off get it too.
        if (ValueUtils.requiresCollars(uiState.getValue()) && !AppUtilsKt.hasFineLocationAccess(context, true)) {
            showBleDialog();
        } else if (ValueUtils.requiresCollars(uiState.getValue()) && (!KotlinHelpers.hasBluetoothAdapter(context)
                || !AppUtilsKt.isBluetoothEnabled(context))) {
            showBleDialog();
        } else if (ValueUtils.requiresCollars(uiState.getValue())) {
            if (ValueUtils.requiresCollars(uiState.getValue()) && ValueUtils.requiresCollars(uiState.getValue())) {
                // Clearing first keeps a single connection subscription across repeated checks.
                // scheduleTimeout is called next but arms its 15 s timer only while testing.
                connectionDisposables.clear();
                Disposable disposable = FlowExtensions.subscribeObservable(
                    ((CollarRepository) repoLteProduct).observeConnection(), null, new FenceViewModelActions(this, 4), 3
                );
                DisposableKt.addTo(disposable, connectionDisposables);
                DisposableKt.addTo(disposable, disposables);
                scheduleTimeout();
            }
            // Collar modes that passed the Bluetooth checks still need fine location granted and
            // location services on; if either is missing the location-disabled prompt shows
            // instead of starting location.
            if (AppUtilsKt.isFineLocationGranted(context.getApplicationContext())) {
                if (CsdUtilsKt.isLocationEnabled(context.getApplicationContext())) {
                    onMapPermissionsGranted();
                } else {
                    showBluetoothDisabled();
                }
            } else {
                showBluetoothDisabled();
            }

            while (true) {
                CreateOrEditFenceUiState current = uiState.getValue();
                // Only the collar path and the fully granted path make this closing write; the
                // branches that only show a dialog or the location prompt skip it.
                if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, false, 255999))) {
                    break;
                }
            }
        } else if (!AppUtilsKt.isFineLocationGranted(context)) {
            showBluetoothDisabled();
        } else if (!CsdUtilsKt.isLocationEnabled(context)) {
            showBluetoothDisabled();
        } else {
            onMapPermissionsGranted();

            while (true) {
                CreateOrEditFenceUiState current = uiState.getValue();
                if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, false, 255999))) {
                    break;
                }
            }
        }

        // The starting fence is loaded only before the map reports ready and once the edit mode is
        // known, so a later call with the map ready keeps the fence being drawn.
        EditMode editMode = uiState.getValue().editMode;
        if (uiState.getValue().mapState != MapStage.MAP_READY && editMode != EditMode.UNKNOWN) {
            PsWelraLixWithCollars collars = fenceWithCollars;
            Fence fence;
            // An existing fence becomes a ClosedFence of its stored area coordinates, each
            // converted to LatLng, with no highlighted lines; without one the map starts from
            // NoFence.
            if (collars != null) {
                Iterable<PsBoundaryCoordinate> areaCoordinates = (Iterable) collars.getFence().getGpsState().getAreaCoordinates();
                ArrayList destination = new ArrayList<>(CollectionExtensions.countOf(areaCoordinates));
                for (PsBoundaryCoordinate coordinate : areaCoordinates) {
                    destination.add(coordinate.toLatLng());
                }
                fence = new ClosedFence(destination, EmptyList.INSTANCE);
            } else {
                fence = NoFence.INSTANCE;
            }

            PsLteDraftFence draftFence = repoDraftFence.draftFence;
            // In CREATE mode a stored draft takes priority over fenceWithCollars and restores both
            // its fence and its undo history.
            if (editMode == EditMode.CREATE && draftFence != null) {
                while (true) {
                    MapFenceState current = mapState.getValue();
                    if (mapState.compareAndSet(current, MapFenceState.copy$default(current, false, draftFence.getFence(), null, null, draftFence.getHistory(), null, uiState.getValue().isEditingExisting(), false, false, null, 813))) {
                        break;
                    }
                }
            } else {
                while (true) {
                    MapFenceState current = mapState.getValue();
                    boolean isEditing = uiState.getValue().isEditingExisting();
                    // Both flags are read inside the loop, so each retry uses the current uiState.
                    boolean isNotDrawing = !uiState.getValue().isEditModeActive();
                    if (mapState.compareAndSet(current, MapFenceState.copy$default(current, false, fence, null, null, null, null, isEditing, isNotDrawing, false, null, 829))) {
                        break;
                    }
                }
            }

            // After mapState is seeded, loadFenceAndThen requests a one-shot location fix whose
            // outcome goes to FenceViewModelActions kind 6.
            loadFenceAndThen(new FenceViewModelActions(this, 6));
        }
    }

    /**
     * Validates a fence produced by a map drag or a control action and, unless it is rejected,
     * commits it together with an undo entry and the lines to highlight.
     */
    public final void handleFenceChanged(Projection projection, Fence fence, boolean hadPreviousShape) {
        if (!uiState.getValue().isEditModeActive()) {
            return;
        }

        // collectFenceErrors also publishes the errors through handleErrors, so the shown error
        // list updates even when the edit is rejected below.
        ArrayList errors = collectFenceErrors(projection, fence, hadPreviousShape);

        // More than 32 posts rejects the edit: mapState keeps the previous fence and the user only
        // gets an error vibration.
        if (errors.contains(TooManyFencePosts.INSTANCE)) {
            vibrate(VibrationType.ERROR);
            return;
        }
        // For example, an edit that only produces a SharpCorners warning vibrates WARNING, and an
        // edit with no errors vibrates SUCCESS.
        vibrate(!errors.isEmpty() ? VibrationType.WARNING : VibrationType.SUCCESS);

        while (true) {
            MapFenceState current = mapState.getValue();
            // The history is rebuilt from the current map state on each retry. updateDraftFence
            // sits inside the loop, so a retry writes the draft and the search flag again.
            List fenceLines = CsdUtilsKt.copyAndModify(current.undoHistory, new AppendToListAction(current, 0));
            updateDraftFence(fence, fenceLines);
            // error with the lowest priority value decides which lines get highlighted
            Iterator iterator = errors.iterator();
            FenceError firstError = null;
            if (iterator.hasNext()) {
                firstError = (FenceError) iterator.next();
                if (iterator.hasNext()) {
                    int lowestPriority = firstError.typeId;
                    do {
                        FenceError candidate = (FenceError) iterator.next();
                        int priority = candidate.typeId;
                        // Strict greater-than keeps the earliest error on ties: typeIds 3, 1, 1
                        // select the second error, the first one carrying 1.
                        if (lowestPriority > priority) {
                            firstError = candidate;
                            lowestPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }
            List issueLines = null;
            if (firstError != null) {
                issueLines = firstError.affectedLines;
            }
            // With no errors the fence gets an empty list, which clears highlights left by an
            // earlier edit.
            if (issueLines == null) {
                issueLines = EmptyList.INSTANCE;
            }
            // Stores the highlighted fence and the new history in one write, so the map never
            // shows a fence without its matching undo history.
            if (mapState.compareAndSet(current, MapFenceState.copy$default(current, false, ValueUtils.withChildren(fence, issueLines), null, null, fenceLines, null, false, false, false, null, 1005))) {
                break;
            }
        }
    }

    /**
     * Each call wraps uiState in a new LiveData, so callers should keep the returned object rather
     * than call this repeatedly.
     */
    public final LiveData observeState() {
        return FlowLiveDataConversions.asLiveData(uiState);
    }

    public final void resetUiState() {
        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, false, 260095))) {
                break;
            }
        }
    }

    /**
     * Replaces any pending BACK or FINISH target with NONE and leaves the other fields unchanged.
     */
    public final void clearNavigation() {
        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, NavigationTarget.NONE, null, null, false, null, null, false, false, false, false, null, false, null, false, 262135))) {
                break;
            }
        }
    }

    /**
     * Writes the stored location with MapStage.CAMERA_MOVED in a single update; when no location
     * is known yet, nothing changes.
     */
    public final void moveToUserLocation() {
        PsUserLocation location = userLocation;
        if (location != null) {
            while (true) {
                CreateOrEditFenceUiState current = uiState.getValue();
                if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, location, null, MapStage.CAMERA_MOVED, null, null, null, false, null, null, false, false, false, false, null, false, null, false, 262138))) {
                    break;
                }
            }
        }
    }

    /**
     * Closes the current dialog, then shows the queued GPS-connection dialog if one is waiting.
     */
    public final void clearDialogState() {
        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, DialogState.NONE, null, false, false, false, false, null, false, null, false, 262015))) {
                break;
            }
        }

        // The flag is cleared before the dialog is written, so the GPS dialog is shown once per
        // request.
        if (pendingGpsConnected) {
            pendingGpsConnected = false;
            while (true) {
                CreateOrEditFenceUiState current = uiState.getValue();
                if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, DialogState.GPS_CONNECTION_ESTABLISHED, null, false, false, false, false, null, false, null, false, 262015))) {
                    break;
                }
            }
        }
    }

    /**
     * Handles the done action. Depending on the state it shows DONE_TESTING, rejects an open or
     * invalid shape, goes back or into TEST mode when nothing was edited, or starts the location
     * lookup that saves the fence.
     */
    public final void onAddPost(Projection projection, CameraPosition position, boolean forceAdd) {
        MapFenceState fenceState = mapState.getValue();
        // While testing, done shows DONE_TESTING and nothing is checked or saved.
        if (uiState.getValue().isTesting()) {
            while (true) {
                CreateOrEditFenceUiState current = uiState.getValue();
                if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, DialogState.DONE_TESTING, null, false, false, false, false, null, false, null, false, 262015))) {
                    break;
                }
            }
            return;
        }
        // Only a closed (new) fence or an editable fence goes further (done is enabled for a closed one).
        if (!(fenceState.fence instanceof ClosedFence) && !fenceState.isEditing) {
            return;
        }
        Fence fence = fenceState.fence;
        // An open fence can only get this far while editing. It is not saved;
        // FenceActionLambda.ADD_GPS_MARKER modifies the current error list, and handleErrors
        // publishes the result.
        if (fence instanceof OpenFence) {
            handleErrors(CsdUtilsKt.copyAndModify(uiState.getValue().fenceErrors, FenceActionLambda.ADD_GPS_MARKER));
            return;
        }
        // Busy flag set before the shape check. Each early branch below resets it, while the save
        // branch leaves it TRUE when it returns.
        while (true) {
            Boolean current = isProcessing.getValue();
            if (isProcessing.compareAndSet(current, Boolean.TRUE)) {
                break;
            }
        }
        // Anything other than Boolean.TRUE from isValidPolygon, including null, counts as invalid;
        // the check uses the posts' screen points under the current projection, and forceAdd skips
        // it.
        if (!Intrinsics.areEqual(PolygonValidator.isValidPolygon(CommonUtils.toScreenPoints(fence.posts, projection)), Boolean.TRUE) && !forceAdd) {
            while (true) {
                Boolean current = isProcessing.getValue();
                if (isProcessing.compareAndSet(current, Boolean.FALSE)) {
                    break;
                }
            }
            while (true) {
                CreateOrEditFenceUiState current = uiState.getValue();
                if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, DialogState.COMPLICATED_SHAPE, null, false, false, false, false, null, false, null, false, 262015))) {
                    break;
                }
            }
        } else if (mapState.getValue().undoHistory.isEmpty()) {
            while (true) {
                Boolean current = isProcessing.getValue();
                if (isProcessing.compareAndSet(current, Boolean.FALSE)) {
                    break;
                }
            }
            PsWelraLixWithCollars collars = fenceWithCollars;
            // A fence whose collar list is empty ends with BACK navigation; a null
            // fenceWithCollars or a null collar list falls through to testing.
            if (collars != null) {
                List<PsLteCollar> collarList = collars.getCollars();
                if (collarList != null && collarList.isEmpty()) {
                    while (true) {
                        CreateOrEditFenceUiState current = uiState.getValue();
                        if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, NavigationTarget.BACK, null, null, false, null, null, false, false, false, false, null, false, null, false, 262135))) {
                            break;
                        }
                    }
                    return;
                }
            }
            // Captured before the writes below, so the dialog choice uses the edit mode from
            // before the switch to TEST.
            CreateOrEditFenceUiState state = uiState.getValue();
            while (true) {
                MapFenceState current = mapState.getValue();
                // Removes the highlighted problem lines from the fence before testing starts.
                if (mapState.compareAndSet(current, MapFenceState.copy$default(current, false, ValueUtils.withChildren(current.fence, EmptyList.INSTANCE), null, null, null, null, false, true, false, null, 829))) {
                    break;
                }
            }
            while (true) {
                CreateOrEditFenceUiState current = uiState.getValue();
                // Clears the fence error list, the same field handleErrors fills with its sorted
                // errors.
                if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, null, null, false, false, false, false, EmptyList.INSTANCE, false, null, false, 245759))) {
                    break;
                }
            }
            // EDIT_AFTER_FINDING enters TEST mode with no dialog; every other mode shows
            // TEST_YOUR_FENCE.
            DialogState dialog = state.editMode == EditMode.EDIT_AFTER_FINDING ? DialogState.NONE : DialogState.TEST_YOUR_FENCE;
            while (true) {
                CreateOrEditFenceUiState current = uiState.getValue();
                if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, EditMode.TEST, false, dialog, null, true, false, false, false, null, false, null, false, 260447))) {
                    break;
                }
            }
        } else {
            // Save path: the posts become screen points under the current projection, and
            // InsetSegmentFactory builds the inset segments that FenceSaveAction receives together
            // with the projection, camera position and coordinate.
            ArrayList screenPoints = CommonUtils.toScreenPoints(mapState.getValue().fence.posts, projection);
            ArrayList polygon = InsetSegmentFactory.createInsetSegments(screenPoints);
            LatLng target = position.target;
            PsBoundaryCoordinate coordinate = PsBoundaryCoordinateKt.toBoundaryCoordinate(target);
            // The camera target is round-tripped through PsBoundaryCoordinate, so the lookup runs
            // on the same point that FenceSaveAction receives as its coordinate.
            LatLng coordinateLatLng = coordinate.toLatLng();
            DistanceCalculator calculator = (DistanceCalculator) locationHelper;
            Single single = Single.create(new LocationLookupAction(17, calculator, coordinateLatLng));
            // A lookup failure goes to FenceViewModelActions kind 3 and a success to
            // FenceSaveAction; the subscription is held in the base class's disposables.
            DisposableKt.addTo(FlowExtensions.subscribeSingle(single, new FenceViewModelActions(this, 3), new FenceSaveAction(this, polygon, projection, position, coordinate, 0)), disposables);
        }
    }

    /**
     * Sets FINISH navigation and closes any dialog in one write, so the screen cannot see one
     * change without the other.
     */
    public final void finishFlow() {
        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, NavigationTarget.FINISH, null, null, false, DialogState.NONE, null, false, false, false, false, null, false, null, false, 262007))) {
                break;
            }
        }
    }

    /**
     * Updates the search sheet flags through a copy of searchAddressState, then moves the camera
     * to the last known user location if there is one.
     */
    public final void hideSearchSheet() {
        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, SearchAddressState.copy$default(current.searchAddressState, false, false, true, 5), false, 196607))) {
                break;
            }
        }
        moveToUserLocation();
    }

    public final void showBleDialog() {
        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, DialogState.ENABLE_BLE, null, false, false, false, false, null, false, null, false, 262015))) {
                break;
            }
        }
    }

    /**
     * Starts the collar-mode streams and then runs the permission check; in modes without collars
     * only the permission check runs.
     */
    public final void startObservers() {
        boolean requiresCollars = ValueUtils.requiresCollars(uiState.getValue());
        if (requiresCollars) {
            collarsDisposables.clear();
            // Each collar list passes through CollarListMapper kinds 0 and 1 and is flattened by
            // ResponseMapper3.LIST_FLATTEN before FenceViewModelActions kind 0 receives it.
            Observable collarStream = ((CollarRepository) repoLteProduct).observeCollars().map(new CollarListMapper(this, 0));
            Observable mappedStream = collarStream.map(new CollarListMapper(this, 1));
            Observable markerStream = mappedStream.map(ResponseMapper3.LIST_FLATTEN);
            Disposable disposable = FlowExtensions.subscribeObservable(markerStream, null, new FenceViewModelActions(this, 0), 3);
            DisposableKt.addTo(disposable, collarsDisposables);
            DisposableKt.addTo(disposable, disposables);
        }

        if (ValueUtils.requiresCollars(uiState.getValue())) {
            // Product updates go to FenceActionLambda.MQTT_LOCATION_HANDLER; clearing first keeps
            // one subscription when startObservers runs again.
            productUpdatesDisposables.clear();
            Disposable disposable = FlowExtensions.subscribeObservable(
                ((CollarRepository) repoLteProduct).observeProductUpdates(), null, FenceActionLambda.MQTT_LOCATION_HANDLER, 3
            );
            DisposableKt.addTo(disposable, productUpdatesDisposables);
            DisposableKt.addTo(disposable, disposables);
        }

        // The permission check runs last, after both streams are already subscribed.
        checkPermissionsAndLoad();
    }

    /**
     * Requests one location fix and then hands the callback on, unless the enable-GPS prompt is
     * showing.
     */
    public final void loadFenceAndThen(FenceViewModelActions callback) {
        // With the enable-GPS prompt showing, the callback runs at once with null and no location
        // is requested.
        if (uiState.getValue().showEnableGps) {
            callback.invoke((Object) null);
            return;
        }

        DistanceCalculator calculator = (DistanceCalculator) locationHelper;
        Single single = Single.create(new LocationSource(calculator));
        // Each attempt times out after 10000 ms. retry(3) allows 4 attempts, and the outer
        // retry(2) repeats that whole chain up to 2 more times, so up to 12 attempts run before
        // the error reaches LOG_THROWABLE.
        Single retried = single.timeout(10000L, TimeUnit.MILLISECONDS).retry(3L);
        Single retriedAgain = retried.retry(2L);
        // The callback is passed into the success handler together with this view model; the
        // subscription lives in the base class's disposables.
        DisposableKt.addTo(FlowExtensions.subscribeSingle(AppUtilsKt.ioToMainSingle(retriedAgain), FenceActionLambda.LOG_THROWABLE, new w0_2(9, this, callback)), disposables);
    }

    public final void onMapPermissionsGranted() {
        if (uiState.getValue().searchAddressState.isSearchBarExpanded && shouldMoveCamera) {
            shouldMoveCamera = false;
            hideSearchSheet();
        }

        // A map that is already ready gets its first-hint pass here; otherwise onMapReady does it
        // when the map reports ready.
        if (uiState.getValue().mapState == MapStage.MAP_READY) {
            onMapReady();
        }

        // When the enable-GPS prompt was showing, the state is updated first, and then a one-shot
        // fix is requested with FenceViewModelActions kind 1 as its callback.
        if (uiState.getValue().showEnableGps) {
            while (true) {
                CreateOrEditFenceUiState current = uiState.getValue();
                if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, false, 229375))) {
                    break;
                }
            }
            loadFenceAndThen(new FenceViewModelActions(this, 1));
        }

        DistanceCalculator calculator = (DistanceCalculator) locationHelper;
        // Starts continuous location updates, replacing any earlier subscription in locationUpdates.
        locationUpdates.clear();
        Observable observable = Observable.create(new LocationSource(calculator));
        DisposableKt.addTo(FlowExtensions.subscribeObservable(AppUtilsKt.ioToMainObservable(observable), FenceActionLambda.LOG_THROWABLE_ALT, new FenceViewModelActions(this, 2), 2), locationUpdates);
    }

    /**
     * Publishes whether the fence has any posts to the search sheet state and, in CREATE mode,
     * stores the fence and history as the draft.
     */
    public final void updateDraftFence(Fence fence, List history) {
        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            // Only searchAddressState changes here: it is copied with one flag taken from whether
            // the fence's posts list is empty.
            if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, SearchAddressState.copy$default(current.searchAddressState, fence.posts.isEmpty(), false, false, 14), false, 196607))) {
                break;
            }
        }

        // Only CREATE mode persists a draft; editing an existing fence leaves repoDraftFence
        // untouched.
        if (uiState.getValue().editMode == EditMode.CREATE) {
            PsLteDraftFence draftFence = new PsLteDraftFence(fence, history);
            repoDraftFence.draftFence = draftFence;
        }
    }

    public final void scheduleTimeout() {
        CompositeDisposable timers = timerDisposables;
        // Clearing first means that calling this again restarts the 15 s wait instead of adding a
        // second timer; outside testing the call only cancels.
        timers.clear();
        if (!uiState.getValue().isTesting()) {
            return;
        }

        // A timer error goes to ErrorLoggingConsumer and so does not crash the stream; the timer
        // also goes into the base class's disposables.
        Disposable disposable = CodeHelpers.createTimerObservable(15000L, TimeUnit.MILLISECONDS, "timer(...)")
            .subscribe(new CallbackHandler(16, this), ErrorLoggingConsumer.INSTANCE);
        DisposableKt.addTo(disposable, timers);
        DisposableKt.addTo(disposable, disposables);
    }

    @Override
    public final void stopLoading() {
        productPresenter.stopLoading();
    }

    public final void vibrate(VibrationType type) {
        // Launched in viewModelScope, so the vibration coroutine is cancelled when the view model
        // is cleared, and callers do not wait for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VibrateCoroutine(this, type, null));
    }

    /**
     * Used both for missing fine location permission and for location services being off, on the
     * collar path and the non-collar path alike.
     */
    public final void showBluetoothDisabled() {
        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, null, null, false, false, false, false, null, true, null, false, 223231))) {
                break;
            }
        }
    }

    @Override
    public final void dispose() {
        productPresenter.dispose();
    }

    public final void onMapReady() {
        if (pendingCameraSetup) {
            // While any dialog is open nothing happens and pendingCameraSetup stays true, so the
            // next call tries again.
            if (uiState.getValue().dialogState == DialogState.NONE) {
                if (mapState.getValue().fence.posts.isEmpty()) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowBuildHintCoroutine(this, null));
                } else if (uiState.getValue().isTesting()) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowTestHintCoroutine(this, null));
                }
                // Cleared even when neither hint applies, for example posts present but not
                // testing, so the hint pass runs at most once.
                pendingCameraSetup = false;
            }
        }
    }

    /**
     * Builds one PetMapMarker per collar in collar modes, using the collar's current location and
     * its pet's profile image, sorted with FieldComparator(1).
     */
    public final List buildCollarMarkers(List movingCollars) {
        List visibleCollars;
        if (ValueUtils.requiresCollars(uiState.getValue())) {
            visibleCollars = movingCollars;
        } else {
            visibleCollars = null;
        }
        List markers;
        if (visibleCollars != null) {
            Iterable iterable = (Iterable) visibleCollars;
            ArrayList markerList = new ArrayList<>(CollectionExtensions.countOf(iterable));
            int index = 0;
            for (Object element : iterable) {
                int nextIndex = index + 1;
                // The index can only go negative after int overflow, which throws before the
                // marker is built.
                if (index < 0) {
                    CommonUtils.throwIndexOverflow();
                    throw null;
                }
                PsLteCollar collar = (PsLteCollar) element;
                String thingName = collar.getThingName();
                PsLteLocation currentLocation = collar.getCurrentLocation();
                // A collar with no current location is placed at LatLng(0, 0).
                LatLng position = currentLocation != null ? CollarUiUtilsKt.toLatLng(currentLocation) : new LatLng(0.0, 0.0);
                PsModelPet pet = collar.getPet();
                PsModelPetProfile profile;
                String profileImage;
                // A missing pet or profile leaves the marker without a profile image.
                if (pet != null && (profile = pet.getProfile()) != null) {
                    profileImage = profile.getProfileImage();
                } else {
                    profileImage = null;
                }
                // The marker index is the collar's position in the input list, and it is kept
                // after the sort below reorders the markers.
                markerList.add(new PetMapMarker(position, thingName, index, profileImage, false, true, false, null, "", "", null, null, MarkerIconType.PICTURE_AND_DOT_BLUE));
                index = nextIndex;
            }
            markers = CollectionHelper.sortedWith(new FieldComparator(1), markerList);
        } else {
            // Outside collar modes the result is empty whatever list is passed in.
            markers = EmptyList.INSTANCE;
        }
        return markers;
    }

    @Override
    public final void loadProducts() {
        productPresenter.loadProducts();
    }

    /**
     * Applies a control action to the current posts and decides which Fence type the result
     * becomes.
     */
    public final Fence buildFence(Function1 pointsTransform, boolean hadPreviousShape) {
        MapFenceState state = mapState.getValue();
        // For example, a remove action on a fence with 4 posts returns 3 points.
        List points = (List) pointsTransform.invoke(state.fence.posts);
        // A transform that removes the last post turns any fence into NoFence.
        if (points.isEmpty()) {
            return NoFence.INSTANCE;
        }
        Fence fence = state.fence;
        // From NoFence, the transform is applied to an empty list instead of to the current posts.
        if (Intrinsics.areEqual(fence, NoFence.INSTANCE)) {
            fence = new OpenFence((List) pointsTransform.invoke(EmptyList.INSTANCE));
        } else if (fence instanceof ClosedFence) {
            // A closed fence stays closed only with at least 4 points and no earlier shape. Closed
            // with 4 posts minus one leaves 3 points and reopens it as an OpenFence, and
            // hadPreviousShape reopens it even with enough posts.
            if (((Collection) points).size() >= 4 && !hadPreviousShape) {
                fence = new ClosedFence(points, EmptyList.INSTANCE);
            } else {
                fence = new OpenFence(points, EmptyList.INSTANCE);
            }
        } else if (fence instanceof OpenFence) {
            fence = new OpenFence(points, EmptyList.INSTANCE);
        } else if (!(fence instanceof FenceInProgress)) {
            throw new androidx.fragment.app.KindException(11);
        }
        return fence;
    }

    @Override
    public final LiveData getLoadingState() {
        return FlowLiveDataConversions.asLiveData(productPresenter.loading);
    }

    /**
     * Publishes the error list to uiState and records in mapState whether any of those errors has
     * ERROR severity.
     */
    public final void handleErrors(List errors) {
        // An empty list clears hadShape, so the next validation flags crossings as for a fence
        // that never had a shape.
        if (errors.isEmpty() && hadShape) {
            hadShape = false;
        }

        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            Iterable iterable = (Iterable) errors;
            // The errors are sorted with FieldComparator(0), duplicates are dropped through a set,
            // and the rest is copied back into a list.
            List sortedErrors = CollectionHelper.toList((Iterable) CollectionHelper.toList(
                CollectionHelper.toMutableSet((Iterable) CollectionHelper.sortedWith(new FieldComparator(0), iterable))));
            if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, null, null, false, false, false, false, sortedErrors, false, null, false, 245759))) {
                break;
            }
        }

        while (true) {
            MapFenceState current = mapState.getValue();
            boolean hasError = false;
            CreateOrEditFenceUiState state = (CreateOrEditFenceUiState) FlowLiveDataConversions.asLiveData(uiState).getValue();
            if (state != null) {
                for (Object error : (Iterable) state.fenceErrors) {
                    if (((FenceError) error).severity == MessageSeverity.ERROR) {
                        hasError = true;
                        break;
                    }
                }
            }
            // Only the ERROR-severity flag changes in mapState; all other map fields keep their
            // current values.
            if (mapState.compareAndSet(current, MapFenceState.copy$default(current, false, null, null, null, null, null, false, false, hasError, null, 767))) {
                break;
            }
        }
    }

    /**
     * Runs the geometry checks on the fence: too many posts, posts too close, crossing lines,
     * sharp corners, corridors and complex shape. It maps the results to UI errors, keeps two
     * earlier prompts while they still apply, publishes the list and returns it.
     */
    public final ArrayList collectFenceErrors(Projection projection, Fence fence, boolean hadPreviousShape) {
        List points = fence.posts;
        boolean isClosedFence = fence instanceof ClosedFence;
        boolean effectiveHadShape = hadShape || hadPreviousShape;

        ArrayList errors = new ArrayList<>();
        List emptyList = EmptyList.INSTANCE;
        List limitedPoints;
        // Up to 32 posts are checked as they are. Beyond that, a subset from
        // CollectionHelper.sampleEvenly is checked, while the TooManyPosts result below still uses
        // the full count.
        if (points.isEmpty()) {
            limitedPoints = emptyList;
        } else if (points.size() <= 32) {
            limitedPoints = points;
        } else {
            limitedPoints = CollectionHelper.sampleEvenly(points);
        }

        TooManyPosts tooManyPosts = TooManyPosts.instance;
        if (((Collection) points).size() > 32) {
            errors.add(tooManyPosts);
        }

        ArrayList tooCloseFenceLines = new ArrayList<>();
        // Every pair of posts is compared, not only neighbours, so 32 posts mean 32 × 31 / 2 = 496
        // distance checks. Location.distanceBetween gives metres, and each pair under 2.4384
        // becomes one ERROR line.
        for (int i = 0; i < limitedPoints.size(); i++) {
            for (int j = i + 1; j < limitedPoints.size(); j++) {
                LatLng first = (LatLng) limitedPoints.get(i);
                LatLng second = (LatLng) limitedPoints.get(j);
                float[] results = new float[1];
                Location.distanceBetween(first.latitude, first.longitude, second.latitude, second.longitude, results);
                if (results[0] < 2.4384) {
                    tooCloseFenceLines.add(
                        new FenceLine(
                            new Pair(limitedPoints.get(i), limitedPoints.get(j)),
                            FenceStyle.ERROR,
                            true
                        )
                    );
                }
            }
        }

        List tooCloseList = CollectionHelper.toList(tooCloseFenceLines);
        if (!((Collection) tooCloseList).isEmpty()) {
            errors.add(new PostsTooClose(tooCloseList));
        }

        List intersectingSegments;
        // With fewer than 4 posts the crossing check is skipped and no crossing error is possible.
        if (limitedPoints.size() < 4) {
            intersectingSegments = emptyList;
        } else {
            ArrayList vertices = com.google.crypto.tink.internal.w_2.A(limitedPoints);
            ArrayList segments = new ArrayList<>();
            ArrayList crossing = new ArrayList<>();
            int segmentCount = vertices.size();
            // A closed fence adds the closing segment from the last post back to the first through
            // the modulo; an open fence of n posts has n − 1 segments.
            if (!isClosedFence) {
                segmentCount--;
            }
            for (int i = 0; i < segmentCount; i++) {
                int next = (i + 1) % vertices.size();
                segments.add(new LineSegment((PointF) vertices.get(i), (PointF) vertices.get(next)));
            }
            int total = segments.size();
            for (int i = 0; i < total; i++) {
                int size = segments.size();
                for (int j = i + 1; j < size; j++) {
                    // neighbouring segments share a post and are not checked
                    if (j != i + 1 && (i != 0 || j != segments.size() - 1 || !isClosedFence)) {
                        LineSegment firstSegment = (LineSegment) segments.get(i);
                        LineSegment secondSegment = (LineSegment) segments.get(j);
                        PointF firstStart = firstSegment.start;
                        PointF secondStart = secondSegment.start;
                        PointF firstEnd = firstSegment.end;
                        int orientation1 = GeometryUtils.orientation(firstStart, firstEnd, secondStart);
                        PointF secondEnd = secondSegment.end;
                        int orientation2 = GeometryUtils.orientation(firstStart, firstEnd, secondEnd);
                        int orientation3 = GeometryUtils.orientation(secondStart, secondEnd, firstStart);
                        int orientation4 = GeometryUtils.orientation(secondStart, secondEnd, firstEnd);
                        // Orientation test: the segments cross when each one's ends lie on
                        // different sides of the other, and collinear touching is caught through
                        // onSegment.
                        if (orientation1 != orientation2 && orientation3 != orientation4
                                || orientation1 == 0 && GeometryUtils.onSegment(firstStart, secondStart, firstEnd)
                                || orientation2 == 0 && GeometryUtils.onSegment(firstStart, secondEnd, firstEnd)
                                || orientation3 == 0 && GeometryUtils.onSegment(secondStart, firstStart, secondEnd)
                                || orientation4 == 0 && GeometryUtils.onSegment(secondStart, firstEnd, secondEnd)) {
                            List crossingPair = CommonUtils.listOf(new LineSegment[]{(LineSegment) segments.get(i), (LineSegment) segments.get(j)});
                            // For an open fence that never had a shape, only the later segment j
                            // is flagged; otherwise both crossing segments are.
                            if (!isClosedFence && !effectiveHadShape) {
                                crossingPair = null;
                            }
                            if (crossingPair == null) {
                                crossingPair = CommonUtils.listOfSingle(segments.get(j));
                            }
                            crossing.addAll((Collection) crossingPair);
                        }
                    }
                }
            }
            intersectingSegments = CollectionHelper.toList(crossing);
        }

        if (!((Collection) intersectingSegments).isEmpty()) {
            // Duplicate segments from several crossings collapse through the set before they get
            // ERROR style.
            List intersectionLines = CollectionHelper.toList(CollectionHelper.toMutableSet(
                FenceLineUtils.withStyle(intersectingSegments, FenceStyle.ERROR, effectiveHadShape || isClosedFence)));
            errors.add(new HasIntersections(intersectionLines));
        }

        ArrayList boundaryCorners = new ArrayList<>();
        // n posts give n − 2 inner corners, and a closed fence adds the two corners around the
        // first post, so 5 closed posts give 5 corners.
        int cornerCount = limitedPoints.size() - 2;
        for (int i = 0; i < cornerCount; i++) {
            LatLng left = (LatLng) limitedPoints.get(i);
            LatLng middle = (LatLng) limitedPoints.get(i + 1);
            LatLng right = (LatLng) limitedPoints.get(i + 2);
            boundaryCorners.add(new BoundaryCorner(left, middle, right));
        }
        if (isClosedFence) {
            LatLng left = (LatLng) limitedPoints.get(limitedPoints.size() - 2);
            LatLng middle = (LatLng) limitedPoints.get(limitedPoints.size() - 1);
            LatLng right = (LatLng) CollectionHelper.first(limitedPoints);
            boundaryCorners.add(new BoundaryCorner(left, middle, right));
            LatLng lastLeft = (LatLng) limitedPoints.get(limitedPoints.size() - 1);
            LatLng lastMiddle = (LatLng) CollectionHelper.first(limitedPoints);
            LatLng lastRight = (LatLng) limitedPoints.get(1);
            boundaryCorners.add(new BoundaryCorner(lastLeft, lastMiddle, lastRight));
        }

        ArrayList cornerLines = new ArrayList<>();
        for (Object element : boundaryCorners) {
            BoundaryCorner corner = (BoundaryCorner) element;
            // angle at the middle post between the two fence lines
            LatLng left = corner.left;
            LatLng middle = corner.middle;
            double leftLat = left.latitude - middle.latitude;
            double leftLng = left.longitude - middle.longitude;
            LatLng right = corner.right;
            double rightLat = right.latitude - middle.latitude;
            double rightLng = right.longitude - middle.longitude;
            // The angle is taken on raw latitude and longitude offsets, with no distance scaling.
            // Offsets (lat 0, lng 1) and (lat 0.1, lng 1) give a cosine of about 0.995, which is
            // about 5.7° and so sharp; (0, 1) and (1, 0) give 90°.
            double dotProduct = leftLng * rightLng + leftLat * rightLat;
            double leftLength = Math.sqrt(leftLng * leftLng + leftLat * leftLat);
            double rightLength = Math.sqrt(rightLng * rightLng + rightLat * rightLat);
            float angle;
            // A zero-length side, such as a repeated post, yields 0°, so that corner always counts
            // as sharp.
            if (leftLength == 0.0 || rightLength == 0.0) {
                angle = 0.0F;
            } else {
                // The cosine is clamped to [-1, 1] because rounding can push it slightly outside,
                // and Math.acos returns NaN there.
                double cosine = dotProduct / (leftLength * rightLength);
                double clamped = -1.0;
                if (!(cosine < -1.0)) {
                    clamped = 1.0;
                    if (!(cosine > 1.0)) {
                        clamped = cosine;
                    }
                }
                angle = (float) Math.toDegrees(Math.acos(clamped));
            }
            if (angle < 20.0F) {
                cornerLines.add(element);
            }
        }

        // Only closed fences report sharp corners; an open fence's corners are computed and then
        // dropped.
        if (cornerLines.isEmpty() || !isClosedFence) {
            cornerLines = null;
        }

        if (cornerLines != null) {
            FenceStyle warning = FenceStyle.WARNING;
            ArrayList sharpCornerFenceLines = new ArrayList<>(CollectionExtensions.countOf(cornerLines));
            for (BoundaryCorner corner : (ArrayList<BoundaryCorner>) cornerLines) {
                LatLng left = corner.left;
                LatLng middle = corner.middle;
                FenceLine firstLine = new FenceLine(new Pair(left, middle), warning, true);
                LatLng right = corner.right;
                sharpCornerFenceLines.add(CommonUtils.listOf(new FenceLine[]{firstLine, new FenceLine(new Pair(middle, right), warning, true)}));
            }
            // The per-corner line pairs are joined with plus into one list. cornerLines is
            // non-null here only when it is non-empty, so the empty-collection throw is not
            // reached.
            Iterator iterator = sharpCornerFenceLines.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object accumulated = iterator.next();
            while (iterator.hasNext()) {
                List nextLines = (List) iterator.next();
                Collection collected = (Collection) (List) accumulated;
                accumulated = CollectionHelper.plus((Iterable) nextLines, collected);
            }
            List sharpCornerLines = CollectionHelper.toList(CollectionHelper.toMutableSet((Iterable) accumulated));
            errors.add(new app.geofence.SharpCorners(sharpCornerLines));
        }

        // The same segment construction is built again into fenceSegments; corridor index pairs
        // point into this list, and the complex-shape warning styles every entry.
        ArrayList fenceVertices = com.google.crypto.tink.internal.w_2.A(limitedPoints);
        ArrayList fenceSegmentList = new ArrayList<>();
        int fenceSegmentCount = fenceVertices.size();
        if (!isClosedFence) {
            fenceSegmentCount--;
        }
        for (int i = 0; i < fenceSegmentCount; i++) {
            int next = (i + 1) % fenceVertices.size();
            fenceSegmentList.add(new LineSegment((PointF) fenceVertices.get(i), (PointF) fenceVertices.get(next)));
        }
        List fenceSegments = CollectionHelper.toList(fenceSegmentList);
        ArrayList screenPoints = CommonUtils.toScreenPoints(limitedPoints, projection);
        LineSegment referenceSegment = (LineSegment) CollectionHelper.firstOrNull(fenceSegments);
        List corridorPairList = emptyList;
        // The corridor check needs a closed fence with at least 4 posts; it works on screen-space
        // lines under the current projection.
        if (referenceSegment != null && screenPoints.size() >= 4 && isClosedFence) {
            ArrayList screenLineList = new ArrayList<>();
            int lineCount = screenPoints.size();
            if (!isClosedFence) {
                lineCount--;
            }
            for (int i = 0; i < lineCount; i++) {
                int next = (i + 1) % screenPoints.size();
                screenLineList.add(new LineSegment((PointF) screenPoints.get(i), (PointF) screenPoints.get(next)));
            }
            List screenLines = CollectionHelper.toList(screenLineList);
            PathProximity proximity = new PathProximity(screenLines);
            ArrayList corridorPairs = new ArrayList<>();
            int outerCount = screenLines.size();
            for (int i = 0; i < outerCount; i++) {
                int innerCount = screenLines.size();
                for (int j = 0; j < innerCount; j++) {
                    int lastIndex = screenLines.size();
                    int afterFirst = i + 1;
                    // Skips the line itself, its next neighbour and, for a closed fence, the
                    // first/last pair; with 5 lines, i = 0 checks j = 2 and j = 3 only.
                    if (afterFirst < j && afterFirst < j && (i != 0 || j != --lastIndex || !isClosedFence)) {
                        Float distance;
                        if (i >= 0) {
                            List lines = proximity.items;
                            if (i < lines.size() && j >= 0 && j < lines.size()) {
                                LineSegment line = (LineSegment) lines.get(i);
                                LineSegment other = (LineSegment) lines.get(j);
                                PointF direction = line.direction();
                                PointF otherDirection = other.direction();
                                float length = (float) Math.hypot(direction.x, direction.y);
                                float otherLength = (float) Math.hypot(otherDirection.x, otherDirection.y);
                                Float angle;
                                if (length != 0.0F && otherLength != 0.0F) {
                                    float xProduct = direction.x * otherDirection.x;
                                    // The angle between the two line directions ignores which way
                                    // each points: acos of the absolute cosine gives 0 to 90
                                    // degrees. A zero-length line gives null, and that pair gets
                                    // no distance.
                                    angle = (float) ((float) Math.acos(Math.abs((direction.y * otherDirection.y + xProduct) / (length * otherLength))) * 180
                                            / 3.141592653589793);
                                } else {
                                    angle = null;
                                }
                                // Lines more than the proximity distance apart are not treated as running side
                                // by side.
                                if (angle != null && !(angle.floatValue() > proximity.distance)) {
                                    // The unit direction of the first line is the axis on which
                                    // all four endpoints are projected; a zero-length axis stays
                                    // unnormalised.
                                    PointF axis = line.direction();
                                    float axisLength = (float) Math.hypot(axis.x, axis.y);
                                    if (axisLength != 0.0F) {
                                        float unitX = axis.x / axisLength;
                                        float unitY = axis.y / axisLength;
                                        axis = new PointF(unitX, unitY);
                                    }
                                    PointF lineStart = line.start;
                                    Float lineStartProjection = CollarUiUtilsKt.dot(axis, lineStart);
                                    PointF lineEnd = line.end;
                                    List lineRange = CollectionHelper.sorted((Iterable) CommonUtils.listOf(new Float[]{lineStartProjection, CollarUiUtilsKt.dot(axis, lineEnd)}));
                                    PointF otherStart = other.start;
                                    Float otherStartProjection = CollarUiUtilsKt.dot(axis, otherStart);
                                    PointF otherEnd = other.end;
                                    List otherRange = CollectionHelper.sorted((Iterable) CommonUtils.listOf(new Float[]{otherStartProjection, CollarUiUtilsKt.dot(axis, otherEnd)}));
                                    // the two lines overlap when projected onto the first line's direction
                                    if (((Number) lineRange.get(1)).floatValue() >= ((Number) otherRange.get(0)).floatValue()
                                            && ((Number) otherRange.get(1)).floatValue()
                                            >= ((Number) lineRange.get(0)).floatValue()) {
                                        // Crossing lines get distance 0 without building the
                                        // quadrilateral.
                                        if (line.crosses(other)) {
                                            distance = 0.0F;
                                        } else {
                                            // The four orderings of the two lines' endpoints are
                                            // tried as quadrilaterals. The one with the most
                                            // positive turns wins, ties go to the larger area, and
                                            // on a full tie the earlier ordering is kept.
                                            Iterator iterator = CommonUtils.listOf(new List[]{CommonUtils.listOf(new PointF[]{lineStart, lineEnd, otherStart, otherEnd}),
                                                    CommonUtils.listOf(new PointF[]{lineStart, lineEnd, otherEnd, otherStart}),
                                                    CommonUtils.listOf(new PointF[]{lineEnd, lineStart, otherStart, otherEnd}),
                                                    CommonUtils.listOf(new PointF[]{lineEnd, lineStart, otherEnd, otherStart})}).iterator();
                                            int bestTurns = -1;
                                            List bestQuad = emptyList;
                                            double bestArea = -1.0;
                                            while (iterator.hasNext()) {
                                                List quad = (List) iterator.next();
                                                int quadSize = quad.size();
                                                int turns = 0;
                                                int nextIndex;
                                                for (int k = 0; k < quadSize; k = nextIndex) {
                                                    PointF origin = (PointF) quad.get(k);
                                                    nextIndex = k + 1;
                                                    PointF following = (PointF) quad.get(nextIndex % quad.size());
                                                    k += 2;
                                                    PointF afterFollowing = (PointF) quad.get(k % quad.size());
                                                    float firstX = following.x - origin.x;
                                                    float firstY = following.y - origin.y;
                                                    PointF firstEdge = new PointF(firstX, firstY);
                                                    float secondX = afterFollowing.x - origin.x;
                                                    float secondY = afterFollowing.y - origin.y;
                                                    PointF secondEdge = new PointF(secondX, secondY);
                                                    // A positive cross product of (next − point) and
                                                    // (the one after − point) counts as a turn, with
                                                    // indices taken mod 4 so each corner is checked
                                                    // once.
                                                    if (firstEdge.x * secondEdge.y - firstEdge.y * secondEdge.x > 0.0F) {
                                                        turns++;
                                                    }
                                                }
                                                int pointCount = quad.size();
                                                int m = 0;
                                                double doubleArea = 0.0;
                                                while (m < pointCount) {
                                                    PointF current = (PointF) quad.get(m);
                                                    m++;
                                                    PointF following = (PointF) quad.get(m % quad.size());
                                                    // Shoelace sum: for (0,0), (10,0), (10,10), (0,10)
                                                    // the terms add up to 200, so the area is 100.
                                                    doubleArea += (double) (current.x * following.y - following.x * current.y);
                                                }
                                                double area = Math.abs(doubleArea) / 2.0;
                                                if (turns > bestTurns || turns == bestTurns && area > bestArea) {
                                                    bestArea = area;
                                                    bestTurns = turns;
                                                    bestQuad = quad;
                                                }
                                            }
                                            Path quadPath = new Path();
                                            if (!((Collection) bestQuad).isEmpty()) {
                                                quadPath.moveTo(((PointF) bestQuad.get(0)).x, ((PointF) bestQuad.get(0)).y);
                                                int pointCount = bestQuad.size();
                                                for (int k = 1; k < pointCount; k++) {
                                                    quadPath.lineTo(((PointF) bestQuad.get(k)).x,
                                                            ((PointF) bestQuad.get(k)).y);
                                                }
                                                quadPath.close();
                                            }
                                            // fencePath follows every screen line, starting at the
                                            // first line's start, so it traces the whole closed
                                            // fence.
                                            Path fencePath = new Path();
                                            if (!((Collection) lines).isEmpty()) {
                                                fencePath.moveTo(((LineSegment) CollectionHelper.first(lines)).start.x, ((LineSegment) CollectionHelper.first(lines)).start.y);
                                                for (LineSegment segment : (List<LineSegment>) lines) {
                                                    PointF end = segment.end;
                                                    fencePath.lineTo(end.x, end.y);
                                                }
                                            }
                                            RectF fenceBounds = new RectF();
                                            fencePath.computeBounds(fenceBounds, true);
                                            RectF quadBounds = new RectF();
                                            quadPath.computeBounds(quadBounds, true);
                                            // The bounding boxes must overlap before any Region is
                                            // built; the clip is the fence's bounds widened by 1
                                            // px on each side.
                                            if (RectF.intersects(fenceBounds, quadBounds)) {
                                                int left = (int) fenceBounds.left - 1;
                                                int top = (int) fenceBounds.top - 1;
                                                int right = (int) fenceBounds.right + 1;
                                                int bottom = (int) fenceBounds.bottom + 1;
                                                Region clip = new Region(left, top, right, bottom);
                                                Region fenceRegion = new Region();
                                                fenceRegion.setPath(fencePath, clip);
                                                Region quadRegion = new Region();
                                                quadRegion.setPath(quadPath, clip);
                                                // Region.op returns whether the intersection is
                                                // non-empty, and both lines must also pass
                                                // PathProximity.isNearPath against the quadrilateral
                                                // path.
                                                if (fenceRegion.op(quadRegion, Region.Op.INTERSECT) && !fenceRegion.isEmpty()
                                                        && PathProximity.isNearPath(proximity, line, quadPath) && PathProximity.isNearPath(proximity, other, quadPath)) {
                                                    float minDistance;
                                                    if (line.crosses(other)) {
                                                        minDistance = 0.0F;
                                                    } else {
                                                        // The distance is the smallest of the four
                                                        // endpoint-to-other-line distances.
                                                        minDistance = CollarUiUtilsKt.distanceToLine(lineStart, other);
                                                        float[] distances = {CollarUiUtilsKt.distanceToLine(lineEnd, other), CollarUiUtilsKt.distanceToLine(otherStart, line),
                                                                CollarUiUtilsKt.distanceToLine(otherEnd, line)};
                                                        for (int k = 0; k < 3; k++) {
                                                            minDistance = Math.min(minDistance, distances[k]);
                                                        }
                                                    }
                                                    distance = minDistance;
                                                } else {
                                                    distance = null;
                                                }
                                            } else {
                                                distance = null;
                                            }
                                        }
                                    } else {
                                        distance = null;
                                    }
                                } else {
                                    distance = null;
                                }
                            } else {
                                distance = null;
                            }
                        } else {
                            distance = null;
                        }
                        if (distance != null) {
                            // The pixel distance between the two lines is compared with the
                            // on-screen length of a fixed eastward offset.
                            double screenDistance = distance.floatValue();
                            PointF segmentStart = referenceSegment.start;
                            double startX = segmentStart.x;
                            PointF segmentEnd = referenceSegment.end;
                            double sumX = startX + segmentEnd.x;
                            double divisor = 2;
                            double midY = (segmentStart.y + segmentEnd.y) / divisor;
                            // The midpoint is built from the averaged x and averaged y of
                            // referenceSegment's ends, referenceSegment being the first entry of
                            // fenceSegments.
                            LatLng midpoint = new LatLng(sumX / divisor, midY);
                            // point a fixed ground distance east of the midpoint, to measure that distance in screen pixels
                            double bearing = Math.toRadians(90.0);
                            double latitudeRadians = Math.toRadians(midpoint.latitude);
                            double longitudeRadians = Math.toRadians(midpoint.longitude);
                            // Destination-point formula with angular distance δ and bearing θ =
                            // 90°: sin φ2 = sin φ1 cos δ + cos φ1 sin δ cos θ, and Δλ = atan2(sin
                            // θ sin δ cos φ1, cos δ − sin φ1 sin φ2).
                            double cosDistance = Math.cos(1.674460042357498e-06);
                            double sinDistance = Math.sin(1.674460042357498e-06);
                            double sinLatitude = Math.sin(latitudeRadians);
                            double scaledCosLatitude = sinDistance * Math.cos(latitudeRadians);
                            double sinNewLatitude = Math.cos(bearing) * scaledCosLatitude + cosDistance * sinLatitude;
                            double longitudeDelta = Math.atan2(Math.sin(bearing) * scaledCosLatitude, cosDistance - sinLatitude * sinNewLatitude);
                            double newLatitude = Math.toDegrees(Math.asin(sinNewLatitude));
                            double newLongitude = Math.toDegrees(longitudeRadians + longitudeDelta);
                            LatLng offset = new LatLng(newLatitude, newLongitude);
                            Point point = projection.toScreenLocation(midpoint);
                            Point offsetPoint = projection.toScreenLocation(offset);
                            // The pair is kept when the lines are closer on screen than that
                            // offset's pixel length; because the offset is a fixed ground span,
                            // the pixel threshold grows as the map zooms in.
                            if (screenDistance < Math.hypot(point.x - offsetPoint.x, point.y - offsetPoint.y)) {
                                Integer firstIndex = i;
                                Integer secondIndex = j;
                                corridorPairs.add(new Pair(firstIndex, secondIndex));
                            }
                        }
                    }
                }
            }
            corridorPairList = CollectionHelper.toList(corridorPairs);
        }

        if (((Collection) corridorPairList).isEmpty()) {
            corridorPairList = null;
        }

        // Each index pair becomes its two fenceSegments; the union is deduplicated through a set
        // and styled as WARNING.
        if (corridorPairList != null) {
            Iterable pairs = (Iterable) corridorPairList;
            ArrayList corridorSegmentPairs = new ArrayList<>(CollectionExtensions.countOf(pairs));
            for (Pair pair : (Iterable<Pair>) pairs) {
                corridorSegmentPairs.add(CommonUtils.listOf(new LineSegment[]{(LineSegment) fenceSegments.get(((Number) pair.getFirst()).intValue()),
                        (LineSegment) fenceSegments.get(((Number) pair.getSecond()).intValue())}));
            }
            Iterator iterator = corridorSegmentPairs.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object accumulated = iterator.next();
            while (iterator.hasNext()) {
                List nextSegments = (List) iterator.next();
                Collection collected = (Collection) (List) accumulated;
                accumulated = CollectionHelper.plus((Iterable) nextSegments, collected);
            }
            ArrayList corridorLines = FenceLineUtils.withStyle(CollectionHelper.toList(CollectionHelper.toMutableSet((Iterable) accumulated)), FenceStyle.WARNING, true);
            errors.add(new app.geofence.Corridor(corridorLines));
        }

        // Only closed fences are checked, and only an explicit Boolean.FALSE from isValidPolygon
        // adds ComplexShape; a null result adds nothing.
        if (Intrinsics.areEqual(isClosedFence ? PolygonValidator.isValidPolygon(CommonUtils.toScreenPoints(limitedPoints, projection)) : null, Boolean.FALSE)) {
            ArrayList shapeLines = FenceLineUtils.withStyle(fenceSegments, FenceStyle.WARNING, true);
            errors.add(new ComplexShape(shapeLines));
        }

        Iterable results = (Iterable) CollectionHelper.toList(errors);
        ArrayList mappedErrors = new ArrayList<>(CollectionExtensions.countOf(results));
        // Each geometry result maps to exactly one UI error type; a result of any other type
        // throws.
        for (FenceResult result : (Iterable<FenceResult>) results) {
            FenceError mapped;
            if (Intrinsics.areEqual(result, tooManyPosts)) {
                mapped = TooManyFencePosts.INSTANCE;
            } else if (result instanceof PostsTooClose) {
                mapped = new FencePostsTooClose(((PostsTooClose) result).fenceLines);
            } else if (result instanceof HasIntersections) {
                mapped = new FenceLinesOverlap(((HasIntersections) result).fenceLines);
            } else if (result instanceof app.geofence.SharpCorners) {
                mapped = new SharpCorners(((app.geofence.SharpCorners) result).fenceLines);
            } else if (result instanceof app.geofence.Corridor) {
                mapped = new Corridor(((app.geofence.Corridor) result).fenceLines);
            } else {
                if (!(result instanceof ComplexShape)) {
                    throw new androidx.fragment.app.KindException(11);
                }
                mapped = new ComplexFenceShape(((ComplexShape) result).fenceLines);
            }

            mappedErrors.add(mapped);
        }

        List uiErrors = uiState.getValue().fenceErrors;
        ArrayList additionalErrors = new ArrayList<>();

        NeedToCloseShape needToCloseShape = NeedToCloseShape.INSTANCE;
        // NeedToCloseShape stays only while it is already shown and the fence is still open, so
        // closing the fence drops the prompt.
        if (uiErrors.contains(needToCloseShape) && fence instanceof OpenFence) {
            additionalErrors.add(needToCloseShape);
        }

        NeedMinimumFourFencePosts needMinimumFourFencePosts = NeedMinimumFourFencePosts.INSTANCE;
        // NeedMinimumFourFencePosts stays only while it is already shown and the fence has fewer
        // than 4 posts.
        if (uiErrors.contains(needMinimumFourFencePosts) && ((Collection) fence.posts).size() < 4) {
            additionalErrors.add(needMinimumFourFencePosts);
        }

        ArrayList combined = CollectionHelper.plus((Iterable) CollectionHelper.toList(additionalErrors), mappedErrors);
        // The combined list is published before it is returned, so the caller's list and uiState's
        // errors agree.
        handleErrors(combined);
        return combined;
    }

    // The fence screens call these under other names; they hand on to what the view model holds.

    public final boolean getLocationRequestFromBluetooth() {
        return isAfterBle;
    }

    public final void setLocationRequestFromBluetooth(boolean fromBluetooth) {
        isAfterBle = fromBluetooth;
    }

    public final MutableStateFlow<Boolean> getIsLoading() {
        // The same flow as getTestProgress.
        return isProcessing;
    }

    public final void showFenceErrors(List errors) {
        handleErrors(errors);
    }

    /** BLE location fixes from before this screen started are ignored. */
    public final long getLocationCutoffMillis() {
        // The same field as getTestStartedAt, so moving the test start also moves this cutoff.
        return startTimeMillis;
    }

    public final boolean getGpsConnectionPending() {
        return pendingGpsConnected;
    }

    public final void setGpsConnectionPending(boolean pending) {
        pendingGpsConnected = pending;
    }

    public final PsUserLocation getLastUserLocation() {
        return userLocation;
    }

    public final void setLastUserLocation(PsUserLocation location) {
        userLocation = location;
    }

    public final List buildKnownCollarsMap(List collars) {
        return buildCollarMarkers(collars);
    }

    /** Ends the search for collars (the connection stream started in checkPermissionsAndLoad). */
    public final void stopCollarSearch() {
        connectionDisposables.clear();
    }

    /** A fresh user location moves the camera to it. */
    public final void onUserLocationUpdated() {
        moveToUserLocation();
    }

    /** The loaded fence's bounds take the camera (test mode, until the user moves the map). */
    public final void loadFence() {
        updateBoundaryFence();
    }

    /** Confirming the done-testing dialog ends the flow. */
    public final void onDoneTesting() {
        finishFlow();
    }

    /** Drops the stored draft and starts the map again from no fence, with empty undo and redo. */
    public final void createNewFence() {
        // Only the stored draft and mapState change here; uiState, including its fence errors,
        // keeps its current value.
        repoDraftFence.draftFence = null;
        while (true) {
            MapFenceState current = mapState.getValue();
            if (mapState.compareAndSet(current, MapFenceState.copy$default(current, false, NoFence.INSTANCE, null, null,
                    EmptyList.INSTANCE, EmptyList.INSTANCE, false, false, false, null, 717))) {
                break;
            }
        }
    }

    // The fence screen (CreateOrEditFenceFragment) reads the view model under these names.

    /** Continuous location fixes for the map, started by startLocationUpdates and cleared when the screen pauses. */
    public final CompositeDisposable locationUpdates = new CompositeDisposable();
    /** Set by the screen: on resume, a missing location permission is reported again. */
    public boolean checkLocationOnResume;
    /** Set once the screen has taken its mode from its arguments. */
    public boolean isInitialized;

    public final MutableStateFlow<CreateOrEditFenceUiState> getScreenState() {
        // Returns the mutable flow itself, so the screen can also write uiState directly.
        return uiState;
    }

    public final MutableStateFlow<MapFenceState> getFenceState() {
        return mapState;
    }

    /** A dialog asked for before the screen could show it. */
    public final MutableStateFlow<DialogState> getTestState() {
        return pendingErrorState;
    }

    /** The camera move the screen has still to make (null = none). */
    public final MutableStateFlow<IconHolder> getSelectedFence() {
        return cameraCommand;
    }

    public final MutableStateFlow<Boolean> getTestProgress() {
        return isProcessing;
    }

    public final LteDraftFenceHolder getDraftStore() {
        // The same holder that updateDraftFence writes and createNewFence clears.
        return repoDraftFence;
    }

    public final CompositeDisposable getTestTimer() {
        return timerDisposables;
    }

    public final long getTestStartedAt() {
        return startTimeMillis;
    }

    public final void setTestStartedAt(long startedAt) {
        startTimeMillis = startedAt;
    }

    public final EditMode getCurrentEditMode() {
        return initialEditMode;
    }

    public final void setCurrentEditMode(EditMode mode) {
        initialEditMode = mode;
    }

    /** Starts continuous location fixes for the map (one subscription at a time). */
    public final void startLocationUpdates() {
        // The same subscription onMapPermissionsGranted starts at its end; clearing first keeps
        // one location stream.
        locationUpdates.clear();
        DistanceCalculator calculator = (DistanceCalculator) locationHelper;
        Observable observable = Observable.create(new LocationSource(calculator));
        DisposableKt.addTo(FlowExtensions.subscribeObservable(AppUtilsKt.ioToMainObservable(observable), FenceActionLambda.LOG_THROWABLE_ALT, new FenceViewModelActions(this, 2), 2), locationUpdates);
    }

    /** One fresh location fix, handed on as the map-permissions path does (action 1). */
    public final void refreshLocation() {
        // A one-shot fetch that is skipped, with the callback run at once, while the enable-GPS
        // prompt is showing.
        loadFenceAndThen(new FenceViewModelActions(this, 1));
    }

    /** Re-reads the permissions and Bluetooth state and loads what they allow. */
    public final void updatePermissionState() {
        checkPermissionsAndLoad();
    }

    /** The hard-deny sheet is gone: its dialog state is cleared. */
    public final void clearHardDeny() {
        clearDialogState();
    }

    /** Without location permission the screen asks for it through the BLE dialog. */
    public final void onLocationPermissionMissing() {
        showBleDialog();
    }

    /** The fence test's time is up: the collar search stops and, still testing, the done-testing dialog shows. */
    public final void clearZonesAndShowErrorIfNeeded() {
        // The connection stream stops whether or not the fence is still being tested.
        connectionDisposables.clear();
        if (!uiState.getValue().isTesting()) {
            return;
        }
        while (true) {
            CreateOrEditFenceUiState current = uiState.getValue();
            if (uiState.compareAndSet(current, CreateOrEditFenceUiState.copy$default(current, null, null, null, null, null, null, false, DialogState.DONE_TESTING, null, false, false, false, false, null, false, null, false, 262015))) {
                break;
            }
        }
    }

    /** A control-bar change of the fence's posts (e.g. REMOVE drops the last one), applied as a map change. */
    public final void applyAction(Projection projection, Function1 action, boolean hadPreviousShape) {
        // The same hadPreviousShape decides both whether a closed fence stays closed in buildFence
        // and how crossings are flagged in collectFenceErrors.
        handleFenceChanged(projection, buildFence(action, hadPreviousShape), hadPreviousShape);
    }

    /**
     * Called by the test timer's check (CallbackHandler kind 16) after outOfRangeState is set: the
     * 15 s timer is armed again, so the range check repeats for as long as the fence is tested.
     */
    public final void refreshUiState() {
        scheduleTimeout();
    }
}
