package net.rensatix.platform.viewmodels.lte.dashboard.fences;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.devices.CollarRepository;
import app.devices.FenceSaveFactory;
import app.devices.LteSyncActions;
import app.devices.ResponseMapper2;
import app.fences.state.ClickedContinue;
import app.fences.state.FenceSelectConsumer;
import app.fences.state.FenceSelectHandler;
import app.lte.fence.LoadStepMapper;
import app.util3.AppUtilsKt;

import app.fences.state.FencePickerItem;
import app.fences.state.FencesLoadError;
import app.fences.state.FencesLoaded;
import app.fences.state.FencesRefreshed;
import app.fences.state.FencesRefreshing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Chooses a fence for a collar. isCollarFenceChanged compares the selected fence's id with
 * initialFenceId.
 */
public final class PsWelraLixSelectViewModel extends PsBaseViewModel {

    public final FenceSaveFactory repository;

    public final MutableLiveData collarsState;

    public final MutableLiveData collarsStateLive;

    public final MutableLiveData fencesState;

    public final MutableLiveData fencesStateLive;

    public final ArrayList collars;

    public final ArrayList fences;

    public PsLteCollar selectedCollar;

    public FencePickerItem selectedFence;

    public String initialFenceId;

    public String selectedFenceId;

    /** The fences handed to fence setup when the user picks the add-fence item. */
    public final ArrayList<PsWelraLix> selectedFences = new ArrayList<>();

    /** The picker items of the last FencesLoaded posted on collarsState or fencesState. */
    public final MediatorLiveData<List<FencePickerItem>> fenceList = new MediatorLiveData<>();

    /** True from FencesRefreshing until the refresh ends (refreshed, loaded or failed). */
    public final MediatorLiveData<Boolean> loading = new MediatorLiveData<>();

    public PsWelraLixSelectViewModel(final FenceSaveFactory repo) {
        super();

        Intrinsics.checkNotNullParameter(repo, "repo");

        this.repository = repo;

        this.collarsState = new MutableLiveData();
        this.collarsStateLive = this.collarsState;

        this.fencesState = new MutableLiveData();
        this.fencesStateLive = this.fencesState;

        this.collars = new ArrayList();
        this.fences = new ArrayList();

        final Observer<Object> itemsFromState = new Observer<Object>() {
            @Override
            public void onChanged(Object state) {
                if (state instanceof FencesLoaded) {
                    fenceList.setValue((List<FencePickerItem>) ((FencesLoaded) state).fences);
                }
            }
        };
        this.fenceList.addSource(this.collarsState, itemsFromState);
        this.fenceList.addSource(this.fencesState, itemsFromState);
        this.loading.addSource(this.collarsState, new Observer<Object>() {
            @Override
            public void onChanged(Object state) {
                if (state instanceof FencesRefreshing) {
                    loading.setValue(true);
                } else if (state instanceof FencesRefreshed || state instanceof FencesLoaded || state instanceof FencesLoadError) {
                    loading.setValue(false);
                }
            }
        });
    }

    /**
     * Only items with a non-null fence are checked. At the first item that passes the Intrinsics.areEqual check
     * against the selected fence id, the answer is decided by comparing that id with
     * initialFenceId. An empty list, or no passing item, gives false.
     */
    public final boolean isCollarFenceChanged(final ArrayList collarsWithFences) {

        if (!collarsWithFences.isEmpty()) {
            final Iterator iterator = collarsWithFences.iterator();

            while (iterator.hasNext()) {
                final FencePickerItem next = (FencePickerItem) iterator.next();

                if (next.fence != null) {
                    final FencePickerItem selectedFence = this.selectedFence;

                    PsWelraLix fence;
                    String fenceId;

                    if (selectedFence != null && (fence = selectedFence.fence) != null) {
                        fenceId = fence.getFenceId();
                    } else {
                        fenceId = null;
                    }

                    if (Intrinsics.areEqual(fenceId, next.fence.getFenceId()) != false) {
                        // fenceId is read again from selectedFence before it is compared with
                        // initialFenceId.
                        fenceId = null;
                        final FencePickerItem selectedFence2 = this.selectedFence;

                        if (selectedFence2 != null) {
                            final PsWelraLix fence2 = selectedFence2.fence;
                            if (fence2 != null) {
                                fenceId = fence2.getFenceId();
                            }
                        }

                        if (!Intrinsics.areEqual(fenceId, this.initialFenceId)) {
                            return true;
                        }
                        // Only the first passing item counts. Later items are never checked.
                        break;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Loads the collar named by the screen's argument (FenceSelectHandler kind 0 makes it the
     * selected collar and posts its name), keeps its current fence id as initialFenceId, then
     * starts the fence list. entryPoint only tells where the screen was opened from.
     */
    public final void checkEntryPoint(final String collarThingName, final String entryPoint) {
        Intrinsics.checkNotNullParameter(collarThingName, "collarThingName");
        final CollarRepository repo = (CollarRepository) this.repository;
        final Single collar = AppUtilsKt.ioToMainSingle(repo.observeCollar(collarThingName).firstOrError());
        final FenceSelectHandler onCollar = new FenceSelectHandler(this, 0);
        final FenceSelectHandler onError = new FenceSelectHandler(this, 2);
        this.disposables.add(collar.subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                final PsWelraLix fence = ((PsLteCollar) value).getFence();
                initialFenceId = fence != null ? fence.getFenceId() : null;
                onCollar.invoke(value);
                loadFences();
            }
        }, new Consumer() {
            @Override
            public void accept(Object error) {
                onError.invoke(error);
            }
        }));
    }

    /**
     * Observes the stored fences, without the collar's current one (LoadStepMapper kind 2), and
     * rebuilds the picker list on each emission (FenceSelectConsumer kind 1).
     */
    public final void loadFences() {
        final CollarRepository repo = (CollarRepository) this.repository;
        final Observable stored = repo.observeFences().map(new LoadStepMapper(2, this));
        this.disposables.add(AppUtilsKt.ioToMainObservable(stored).subscribe(new FenceSelectConsumer(this, 1), new FenceSelectConsumer(this, 2)));
    }

    /**
     * Refreshes the fences from the server, as the screen's pull-to-refresh: FencesRefreshing, then
     * FencesRefreshed or FencesLoadError on collarsState. The stored list then emits the new fences.
     */
    public final void setUpEntryPoint() {
        this.collarsState.postValue(FencesRefreshing.INSTANCE);
        final CollarRepository repo = (CollarRepository) this.repository;
        final Single refresh = repo.apiService.getLteFencesList().map(ResponseMapper2.LTE_CRADLE_LIST).flatMap(new LteSyncActions(repo, 22));
        final FenceSelectHandler onRefreshed = new FenceSelectHandler(this, 1);
        final FenceSelectHandler onError = new FenceSelectHandler(this, 2);
        this.disposables.add(AppUtilsKt.ioToMainSingle(refresh).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                onRefreshed.invoke(value);
            }
        }, new Consumer() {
            @Override
            public void accept(Object error) {
                onError.invoke(error);
            }
        }));
    }

    /**
     * Continue: posts ClickedContinue with the selected fence, as FenceArgumentLambda kind 1; with
     * no fence selected nothing is sent.
     */
    public final void onClickFenceContinue(final String collarThingName, final String entryPoint) {
        final FencePickerItem selected = this.selectedFence;
        if (selected == null || selected.fence == null) {
            return;
        }
        this.collarsState.setValue(new ClickedContinue(selected.fence));
    }

    /** The switch-fence sheet's description line: shown with a value, or hidden. */
    public abstract static class DescriptionViewState {
        /** No description. */
        public static final DescriptionViewState Hidden = new HiddenDescription();

        /** The description with its value (the text's argument). */
        public static final class Visible extends DescriptionViewState {
            public final String value;

            public Visible(String value) {
                this.value = value;
            }
        }

        private static final class HiddenDescription extends DescriptionViewState {
        }
    }
}
