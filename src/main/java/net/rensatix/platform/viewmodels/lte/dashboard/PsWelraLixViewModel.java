package net.rensatix.platform.viewmodels.lte.dashboard;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.actions.MultiCaseFunction1;

import app.devices.FenceCollarCombiner;
import app.devices.FenceSaveFactory;
import app.devices.CollarRepository;
import app.devices.LteSyncActions;
import app.devices.ResponseMapper2;

import io.reactivex.rxjava3.core.Single;

import java.util.Collection;
import java.util.List;

import app.lte.fence.AddFence;
import app.lte.fence.FenceScreenLoaded;
import app.lte.fence.FenceViewState;
import app.lte.fence.Fences;
import app.lte.fence.Initial;
import app.lte.fence.Loading;
import app.lte.fence.NavigateNone;
import app.lte.fence.SetUpSubscriptionDialog;
import app.lte.fence.UpdatingCollarsDialog;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.prefs.AppPreferences;

import app.ble.connection.TaskRunnable;

import app.util3.AppUtilsKt;
import app.util3.FlowExtensions;

/**
 * Drives the fence list screen. fencesState carries the loaded screen plus a pending navigation
 * event, and collarsState starts at Loading.
 */
public final class PsWelraLixViewModel extends PsBaseViewModel {

    public final FenceSaveFactory repository;

    public boolean isDirty;

    public final MutableLiveData fencesState;

    public final MutableLiveData fencesStateLive;

    public final MutableLiveData eventState;

    public final MutableLiveData eventStateLive;

    public final MutableLiveData collarsState;

    public final MutableLiveData collarsStateLive;

    public PsWelraLixViewModel(final FenceSaveFactory repo) {
        super();

        Intrinsics.checkNotNullParameter(repo, "repo");

        this.repository = repo;

        // Starts at Initial, so onNextClicked and onCancelClicked do nothing until a
        // FenceScreenLoaded value arrives.
        this.fencesState = new MutableLiveData(Initial.INSTANCE);
        this.fencesStateLive = this.fencesState;

        this.eventState = new MutableLiveData();
        this.eventStateLive = this.eventState;

        this.collarsState = new MutableLiveData(Loading.INSTANCE);
        this.collarsStateLive = this.collarsState;
    }

    /**
     * Picks the next step. If collars are still updating, the updating dialog is shown. If no
     * collar has a license, the subscription dialog is shown. Otherwise, or when the view state is
     * not Fences, the step is AddFence.
     */
    public final void onNextClicked() {
        final MutableLiveData liveState = this.fencesState;
        final Object value = liveState.getValue();

        FenceScreenLoaded fencesState;

        if (value instanceof FenceScreenLoaded) {
            fencesState = (FenceScreenLoaded) value;
        } else {
            fencesState = null;
        }

        if (fencesState == null) {
            return;
        }

        final FenceViewState fenceViewState = fencesState.fenceViewState;

        Fences fences;

        if (fenceViewState instanceof Fences) {
            fences = (Fences) fenceViewState;
        } else {
            fences = null;
        }

        kotlin.Unit result = null;

        // With a license and no collars updating, the user goes on to add a fence
        if (fences != null && fences.hasCollarWithLicense && ((Collection) fences.updatingCollars).isEmpty()) {
            // Clearing fences leaves result null, which routes to AddFence below.
            fences = null;
        }

        if (fences != null) {
            final List updatingCollars = fences.updatingCollars;

            if (!((Collection) updatingCollars).isEmpty()) {
                final boolean oneCollarOnly = updatingCollars.size() == 1;
                // postValue delivers later on the main thread. If several posts happen before
                // delivery, only the last one is kept.
                liveState.postValue(FenceScreenLoaded.copy(fencesState, null, new UpdatingCollarsDialog(updatingCollars, oneCollarOnly), 7));
            } else {
                final SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                // AppPreferences.sharedPreferences must be set before this runs. If it is null, this
                // branch throws.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }

                final String userEmail = sharedPreferences.getString("PREF_USER_EMAIL", null);

                // A missing stored email becomes an empty string, so the dialog never receives
                // null.
                liveState.postValue(FenceScreenLoaded.copy(fencesState, null, new SetUpSubscriptionDialog(userEmail == null ? "" : userEmail), 7));
            }

            // A non-null result marks that a dialog was posted, so the AddFence fallback below is
            // skipped.
            result = kotlin.Unit.INSTANCE;
        }

        if (result == null) {
            liveState.postValue(FenceScreenLoaded.copy(fencesState, null, AddFence.instance, 7));
        }
    }

    public final void onCancelClicked() {
        final MutableLiveData liveState = this.fencesState;
        final Object value = liveState.getValue();

        FenceScreenLoaded fencesState;

        if (value instanceof FenceScreenLoaded) {
            fencesState = (FenceScreenLoaded) value;
        } else {
            fencesState = null;
        }

        if (fencesState == null) {
            return;
        }

        // Replaces the pending event with NavigateNone. Because this uses setValue, it must run on
        // the main thread.
        liveState.setValue(FenceScreenLoaded.copy(fencesState, null, NavigateNone.instance, 7));
    }

    public final void fetchFencesAndCollars() {

        // The cast requires an CollarRepository. Any other FenceSaveFactory fails with
        // ClassCastException.
        final CollarRepository repo = (CollarRepository) this.repository;

        Single collarsMap = repo.apiService.getLteFencesList().map(ResponseMapper2.LTE_CRADLE_LIST);
        Intrinsics.checkNotNullExpressionValue(collarsMap, "map(...)");

        collarsMap = collarsMap.flatMap(new LteSyncActions(repo, 22));
        Intrinsics.checkNotNullExpressionValue(collarsMap, "flatMap(...)");

        // Single.zip runs the combiner only after both sources succeed. An error from either
        // source fails the whole result.
        Single zipped = Single.zip(collarsMap, repo.fetchFences(), new FenceCollarCombiner(repo, 1));
        Intrinsics.checkNotNullExpressionValue(zipped, "zip(...)");

        // doOnTerminate runs TaskRunnable on both success and error.
        zipped = AppUtilsKt.ioToMainSingle(zipped).doOnTerminate(new TaskRunnable(9, this));
        Intrinsics.checkNotNullExpressionValue(zipped, "doOnTerminate(...)");

        DisposableKt.addTo(FlowExtensions.subscribeSingle(zipped, new MultiCaseFunction1(22, this), null, 2), this.disposables);
    }

    /** Set once the first load has started; each later resume reloads (LteFencesFragment.onResume). */
    public boolean shouldReloadOnResume;

    /** Whether the fences step of the guided tour is on screen (the fence screen's tour). */
    public boolean isTourActive;

    /** The fence screen's load state: fencesState, which starts at Initial. */
    public final MutableLiveData getLoadState() {
        return this.fencesState;
    }

    /** The fences state as the dashboard actions write it. */
    public final MutableLiveData getFencesStateInternal() {
        return this.fencesState;
    }

    /** The loading state (Loading, NotLoading, BlockingLoading): collarsState. */
    public final MutableLiveData getLoadingEvent() {
        return this.collarsState;
    }

    public final MutableLiveData get_state() {
        return this.collarsState;
    }

    /** Whether the guided tour runs (the base view model's canStartTour). */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> getIsGuidedTourRunning() {
        return (kotlinx.coroutines.flow.MutableStateFlow<Boolean>) this.canStartTour;
    }

    public final boolean isGuidedTourActive() {
        return Boolean.TRUE.equals(this.canStartTour.getValue());
    }

    /** A handled navigation event leaves NavigateNone in its place, as cancelling does. */
    public final void onEventHandled() {
        onCancelClicked();
    }

    /** Pull-to-refresh and each later resume fetch the fences and collars again. */
    public final void reload() {
        fetchFencesAndCollars();
    }

    public final void setLocationPermissionStatus(app.util3.LocationPermissionState state) {
        setLocationPermissionState(state);
    }

    /**
     * The BLE/location permissions were granted from the fence screen: the stored denial is
     * cleared and the state set to granted, as the screen's resume does for a granted permission,
     * then the fences and collars are fetched again.
     */
    public final void handlePermissionsGranted() {
        PsBaseViewModel.setLocationPermissionDenied(false);
        setLocationPermissionState(app.permissions.GrantedState.instance);
        fetchFencesAndCollars();
    }

    /** The pet name of the collar last chosen for an update (the undocked dialog names it). */
    public String undockedCollarName = "";

    /**
     * A collar was chosen in the updating-collars dialog: its pet's name (from the loaded screen's
     * updating collars) is kept for the dialog shown if the collar turns out undocked.
     */
    public final void onCollarChosen(String collarThingName) {
        final Object value = this.fencesState.getValue();
        if (!(value instanceof FenceScreenLoaded) || !(((FenceScreenLoaded) value).fenceViewState instanceof Fences)) {
            return;
        }
        for (Object item : ((Fences) ((FenceScreenLoaded) value).fenceViewState).updatingCollars) {
            final net.rensatix.platform.data.models.lte.PsLteCollar collar = (net.rensatix.platform.data.models.lte.PsLteCollar) item;
            if (collarThingName.equals(collar.getThingName())) {
                final String name = collar.getPet() != null && collar.getPet().getProfile() != null ? collar.getPet().getProfile().getName() : null;
                this.undockedCollarName = name == null ? "" : name;
            }
        }
    }

    /** Skipping the tour on the fence screen stores it as dismissed, with its state. */
    public final void notifyTourEnded() {
        dismissGuidedTour(this);
    }

    /** Closing the tour card dismisses the tour. */
    public final void screenTourDismissed() {
        dismissGuidedTour(this);
    }

    /**
     * A tapped fence row opens that fence's details (FenceDetails, read by the screen's renderer);
     * the subscription flag is whether a collar has a license. Nothing happens before the load.
     */
    public final void onFenceClicked(net.rensatix.platform.data.models.lte.PsWelraLix fence) {
        final Object value = this.fencesState.getValue();
        if (!(value instanceof FenceScreenLoaded)) {
            return;
        }
        final FenceScreenLoaded loaded = (FenceScreenLoaded) value;
        final boolean activeSubscription = loaded.fenceViewState instanceof Fences && ((Fences) loaded.fenceViewState).hasCollarWithLicense;
        this.fencesState.setValue(FenceScreenLoaded.copy(loaded, null, new app.lte.fence.FenceDetails(fence, activeSubscription), 7));
    }

    // The four streams the fence list observes, in the order of its renderer's cases (0 to 3).

    /** The screen state (Initial, FenceScreenLoaded). */
    public final MutableLiveData getCheckPermissions() {
        return this.fencesStateLive;
    }

    /** The screen's errors and one-off events. */
    public final MutableLiveData getFenceCommandObservable() {
        return this.eventStateLive;
    }

    /** The loading state. */
    public final MutableLiveData getScreenState() {
        return this.collarsStateLive;
    }

    /** The guided tour's state (its step and the location permission). */
    public final kotlinx.coroutines.flow.MutableStateFlow<app.lte.fence.GuidedTourState> getLocationServicesFlow() {
        return (kotlinx.coroutines.flow.MutableStateFlow<app.lte.fence.GuidedTourState>) this.guidedTourState;
    }
}
