/*
 * Runs the saving of a boundary to the collars of a base unit and keeps its progress in one
 * SavingFenceState flow, which toSaveState reads as Loading, Done or Error. loadBoundary marks the
 * state busy with the chosen collar and fetches the boundary and the collars together.
 * trackCollarProgress builds one row per collar and follows status updates, while updateCollar,
 * handleError and retryApplyingBoundary rewrite rows. Every write reads the current state, copies
 * it with the changed fields and retries compareAndSet until no other write came in between, so
 * concurrent updates are not lost.
 */
package net.rensatix.platform.viewmodels.gpsb.connecting;

import app.collar.viewdata.BoundaryCollarsZipper;
import app.collar.viewdata.CollarViewDataUpdater;
import app.collar.viewdata.GpsbFenceSaveCallback;
import app.collar.viewdata.PetCollarMapper;
import app.collar.viewdata.SavingFenceState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.devices.BoundaryStatusMapper;
import app.devices.CallbackHandler;
import app.devices.GpsbProductRepository;
import app.devices.GpsbResponseMapper;
import app.devices.OtaUpdateTask;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.logging.Forest;

import app.util3.AppUtilsKt;
import app.util3.CsdUtilsKt;

import app.auth2.ResultDispatcher;

import app.actions.ActionDispatcher;

import app.error.SwitchRunnable;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarAdditionalData;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.dratavel.SavingFenceViewData;
import app.dratavel.SyncMode;
import app.dratavel.SyncStatus;

public final class PsGpsbSavingFenceViewModel extends PsBaseViewModel {
    public final OtaUpdateTask repository;

    /**
     * Holds the status-tracking subscription so it can be stopped on failure or on a new tracking
     * run.
     */
    public final CompositeDisposable progressDisposables;
    /**
     * The single saving state. In this class it is written only through compareAndSet loops that
     * install modified copies.
     */
    public final MutableStateFlow state;

    public PsGpsbSavingFenceViewModel(OtaUpdateTask repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
        this.progressDisposables = new CompositeDisposable();
        java.util.List emptyList = kotlin.collections.EmptyList.INSTANCE;
        // Both list fields start from the same kotlin.collections.EmptyList.INSTANCE instance, and both flags start false.
        this.state = StateFlowKt.MutableStateFlow(new SavingFenceState(null, emptyList, emptyList, false, false));
    }

    /**
     * Takes the model as a parameter. It logs the error, stops status tracking, marks IN_QUEUE
     * rows as failed and clears the busy flag. Rows that are IN_PROGRESS, ERROR or SUCCESS keep
     * their status.
     */
    public static final void handleError(PsGpsbSavingFenceViewModel model, Throwable error) {
        Forest.broadcaster.debugThrowable(error);
        model.progressDisposables.clear();
        MutableStateFlow state = model.state;
        // collars still waiting in the queue are marked as failed
        for (SavingFenceViewData viewData : (List<SavingFenceViewData>) ((SavingFenceState) state.getValue()).savingItems) {
            if (viewData.status == SyncStatus.IN_QUEUE) {
                // toViewData stored the collar serial and module id here, and updateCollar passes
                // them to ActionDispatcher to reach this row.
                PsGpsbCollarAdditionalData data = (PsGpsbCollarAdditionalData) viewData.additionalData;
                model.updateCollar(data.getCollarSerial(), data.getModuleId(), CollarViewDataUpdater.FAIL);
            }
        }
        // atomically reset the busy flag of the state
        Object current;
        // In the copy$default mask, 23 is binary 10111. The set bits keep the first, second, third
        // and fifth fields from the current state; the clear fourth bit takes the given false as
        // the busy flag.
        while (!state.compareAndSet(current = state.getValue(), SavingFenceState.copy$default((SavingFenceState) current, null, null, null, false, false, 23))) {}
    }

    /**
     * Turns a collar into a saving row. A collar whose update already FAILED starts as ERROR and
     * any other as IN_QUEUE, always with progress 0 and mode ADD.
     */
    public static SavingFenceViewData toViewData(PsGpsbPetCollar collar) {
        String thingName = collar.getThingName();
        SyncStatus status = collar.getUpdateStatus() == PsGpsbUpdateStatus.FAILED ? SyncStatus.ERROR : SyncStatus.IN_QUEUE;
        PsModelPet pet = collar.getPet();
        String name = null;
        PsModelPetProfile profile;
        String profileImage;
        // The pet and its profile may each be null, and then the image stays null.
        if (pet != null && (profile = pet.getProfile()) != null) {
            profileImage = profile.getProfileImage();
        } else {
            profileImage = null;
        }
        PsModelPet collarPet = collar.getPet();
        if (collarPet != null) {
            PsModelPetProfile petProfile = collarPet.getProfile();
            if (petProfile != null) {
                name = petProfile.getName();
            }
        }
        // A missing pet name becomes an empty string, so the row name is never null when onRetry
        // compares it.
        String petName = name == null ? "" : name;
        SyncMode mode = SyncMode.ADD;
        // The serial and module id travel with the row so later updates can find it again.
        PsGpsbCollarAdditionalData data = new PsGpsbCollarAdditionalData(collar.getCollarSerial(), collar.getModuleId());
        return new SavingFenceViewData(thingName, profileImage, petName, status, 0, mode, data);
    }

    public final void loadBoundary(String thingName, PsGpsbPetCollar collar) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        MutableStateFlow state;
        Object current;
        // Sets the selected collar and the busy flag in one write before the request starts, so
        // toSaveState reads Loading from here on. Mask 22 is binary 10110, so only the first and
        // fourth fields are replaced.
        do {
            state = this.state;
        } while (!state.compareAndSet(current = state.getValue(), SavingFenceState.copy$default((SavingFenceState) current, collar, null, null, true, false, 22)));
        GpsbProductRepository repo = (GpsbProductRepository) repository;
        io.reactivex.rxjava3.core.Single<PsGpsbBoundaryResponse> productBoundary = repo.apiService.getProductBoundary(thingName);
        // Single.zip emits once both the boundary and the mapped collars arrive, and fails as soon
        // as either request fails, so one error handler covers both.
        io.reactivex.rxjava3.core.Single zipped = io.reactivex.rxjava3.core.Single.zip(productBoundary,
                repo.apiService.getPetCollars(thingName).map(PetCollarMapper.INSTANCE), BoundaryCollarsZipper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(zipped, "zip(...)");
        // Success goes to ResultDispatcher, which gets the collar, this model and thingName;
        // failure goes to GpsbFenceSaveCallback kind 0.
        io.reactivex.rxjava3.disposables.Disposable disposable = AppUtilsKt.ioToMainSingle(zipped).subscribe(new ResultDispatcher(collar, this, thingName, 9), new GpsbFenceSaveCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        // This goes into the inherited disposables, not progressDisposables, so a clear in
        // handleError leaves a pending boundary fetch running.
        DisposableKt.addTo(disposable, disposables);
    }

    /**
     * Stops any earlier tracking, then builds rows from collars only when none exist yet, so a
     * later call keeps the existing rows and their statuses. It then follows the base unit's
     * boundary status updates, filtered by CallbackHandler kind 1 with the collars, into
     * GpsbFenceSaveCallback kinds 1 and 2.
     */
    public final void trackCollarProgress(String thingName, List collars) {
        CompositeDisposable progressDisposables = this.progressDisposables;
        progressDisposables.clear();
        MutableStateFlow state = this.state;
        if (((SavingFenceState) state.getValue()).savingItems.isEmpty()) {
            Object current;
            SavingFenceState currentState;
            ArrayList viewDataList;
            do {
                current = state.getValue();
                currentState = (SavingFenceState) current;
                Iterable iterable = (Iterable) collars;
                // The list is sized to the collars' count when they form a Collection, and to 10
                // otherwise. Rows are rebuilt from the same collars on every compareAndSet retry.
                viewDataList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (PsGpsbPetCollar collar : (Iterable<PsGpsbPetCollar>) iterable) {
                    viewDataList.add(toViewData(collar));
                }
            } while (!state.compareAndSet(current, SavingFenceState.copy$default(currentState, null, null, viewDataList, false, false, 27)));
        }
        GpsbProductRepository repo = (GpsbProductRepository) repository;
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intrinsics.checkNotNullParameter(collars, "collars");
        Observable updates = repo.observeProductsFlow(thingName, GpsbResponseMapper.BOUNDARY_STATUS_PARSER, BoundaryStatusMapper.BOUNDARY_MAPPER, false).filter(new CallbackHandler(1, collars));
        Intrinsics.checkNotNullExpressionValue(updates, "filter(...)");
        io.reactivex.rxjava3.disposables.Disposable disposable = AppUtilsKt.ioToMainObservable(updates).subscribe(new GpsbFenceSaveCallback(this, 1), new GpsbFenceSaveCallback(this, 2));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, disposables);
        // The subscription is held in both places: progressDisposables lets handleError and the
        // next tracking run stop just this stream, and the inherited disposables hold it as well.
        DisposableKt.addTo(disposable, progressDisposables);
    }

    /**
     * Returns without doing anything while any row is IN_QUEUE or IN_PROGRESS; for example, rows
     * SUCCESS and ERROR go ahead, but ERROR and IN_QUEUE stop here. Otherwise it marks the state
     * busy, moves each ERROR row to RETRY and calls the API to apply the boundary again.
     * Completion goes to SwitchRunnable kind 4 with thingName, and failure goes to
     * GpsbFenceSaveCallback kind 3.
     */
    public final void retryApplyingBoundary(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        MutableStateFlow state = this.state;
        Iterable collars = (Iterable) ((SavingFenceState) state.getValue()).savingItems;
        // nothing to retry while a collar is still queued or in progress
        if (!(collars instanceof Collection) || !((Collection) collars).isEmpty()) {
            for (SavingFenceViewData viewData : (Iterable<SavingFenceViewData>) collars) {
                SyncStatus status = viewData.status;
                if (status != SyncStatus.IN_PROGRESS && status != SyncStatus.IN_QUEUE) {
                    continue;
                }
                return;
            }
        }
        Object current;
        // Mask 23 replaces only the fourth field, the busy flag, here with true.
        while (!state.compareAndSet(current = state.getValue(), SavingFenceState.copy$default((SavingFenceState) current, null, null, null, true, false, 23))) {}
        for (SavingFenceViewData viewData : (List<SavingFenceViewData>) ((SavingFenceState) state.getValue()).savingItems) {
            if (viewData.status == SyncStatus.ERROR) {
                PsGpsbCollarAdditionalData data = (PsGpsbCollarAdditionalData) viewData.additionalData;
                updateCollar(data.getCollarSerial(), data.getModuleId(), CollarViewDataUpdater.RETRY);
            }
        }
        GpsbProductRepository repo = (GpsbProductRepository) repository;
        io.reactivex.rxjava3.core.Completable completable = AppUtilsKt.ioToMainCompletable(repo.apiService.retryApplyingBoundary(thingName));
        SwitchRunnable callback = new SwitchRunnable(4, this, thingName);
        DisposableKt.addTo(completable.subscribe(callback, new GpsbFenceSaveCallback(this, 3)), disposables);
    }

    /**
     * Rewrites the rows through mapItems with an ActionDispatcher built from the serial, module id
     * and update, which is CollarViewDataUpdater.FAIL or RETRY in this class. The mapping is
     * recomputed on each compareAndSet retry, and mask 27 replaces only the rows.
     */
    public final void updateCollar(String collarSerial, String moduleId, Function1 update) {
        MutableStateFlow state;
        Object current;
        SavingFenceState currentState;
        do {
            state = this.state;
            current = state.getValue();
            currentState = (SavingFenceState) current;
        } while (!state.compareAndSet(current, SavingFenceState.copy$default(currentState, null, null, AppUtilsKt.mapItems(currentState.savingItems, new ActionDispatcher(collarSerial, moduleId, update)), false, false, 27)));
    }

    /** The saving screen's state as SavingFenceToCollarFragment shows it. */
    public abstract static class State {
        /** The boundary is still being applied. */
        public static final State Loading = new State() {
        };

        /** Every collar row holds the boundary: [collar] is the one it was saved for. */
        public static final class Done extends State {
            /**
             * This is the state's selected collar, which is null while the state holds none, as it
             * does before loadBoundary runs.
             */
            public final PsGpsbPetCollar collar;

            public Done(PsGpsbPetCollar collar) {
                this.collar = collar;
            }
        }

        /** The boundary could not be applied. */
        public static final class Error extends State {
        }
    }

    /** Reads the screen's State off the saving state: an error, all rows saved, or still saving. */
    public static State toSaveState(SavingFenceState state) {
        // Error takes precedence: when hasError is true the result is Error even while busy.
        if (state.hasError) {
            return new State.Error();
        }
        // A busy state or one with no rows reads as Loading, so a state that was never filled is
        // never Done.
        if (state.isBusy || state.savingItems.isEmpty()) {
            return State.Loading;
        }
        // For example, rows SUCCESS and IN_PROGRESS give Loading, while rows SUCCESS and SUCCESS
        // with the state not busy give Done.
        for (SavingFenceViewData item : state.savingItems) {
            if (item.status != SyncStatus.SUCCESS) {
                return State.Loading;
            }
        }
        // Done and Error are new objects on each call while Loading is one shared instance, so
        // callers must tell them apart by type.
        return new State.Done(state.selectedCollar);
    }

    /**
     * Retry tapped on a failed row (found by its name): the base unit the row's collar belongs to
     * applies the boundary again.
     */
    public final void onRetry(String name) {
        // Only the first ERROR row with a matching name is retried. Objects.equals keeps the
        // comparison null-safe.
        for (SavingFenceViewData viewData : (List<SavingFenceViewData>) ((SavingFenceState) this.state.getValue()).savingItems) {
            if (viewData.status == SyncStatus.ERROR && java.util.Objects.equals(viewData.name, name)) {
                retryApplyingBoundary(viewData.thingName);
                return;
            }
        }
    }

    /**
     * After a retry was sent: the collars' boundary progress is followed again (rows already shown
     * keep their place and get the new statuses).
     */
    public final void refreshCollars(String thingName, List collars) {
        // Because trackCollarProgress builds rows only when none exist, this call keeps the shown
        // rows and only restarts the status stream.
        trackCollarProgress(thingName, collars);
    }
}
