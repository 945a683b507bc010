package net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence;

import app.product.ProductPresenter;
import app.product.ProductPresenterImpl;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.ble.connection.ConnectionBinder;
import app.db.room.LifecycleServiceConnection;
import app.devices.CollarRepository;
import app.devices.ConnectionFlowFunction;
import app.devices.FenceSaveFactory;
import app.dratavel.SavingFenceViewData;
import app.dratavel.SyncStatus;
import collar.support.BluetoothError;
import collar.support.BluetoothState;
import collar.support.FenceActionRunnable;
import collar.support.LoadingNotRefreshing;
import collar.support.SaveFenceFlow;
import collar.support.SaveMode;
import collar.support.Saved;
import collar.support.Saving;
import collar.support.SavingFenceConsumer;
import collar.support.SavingFenceMapper;
import collar.support.WelraLixWithSelectedCollars;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Saves a fence to the selected collars over BLE, one queued collar after another, and publishes
 * the state of each collar's save for the saving list.
 */
public final class PsLteSavingFenceListViewModel extends PsBaseViewModel implements ProductPresenter {
    public final FenceSaveFactory repo;
    /** The bound BLE LTE service; set and cleared by fenceAdapter. */
    public ConnectionBinder fenceQueue;
    public final LifecycleServiceConnection fenceAdapter = new LifecycleServiceConnection(2, this);
    /** The collars to save to, in save order. */
    public final List<SavingFenceViewData> fences = new ArrayList<>();
    public final CompositeDisposable collarsDisposables = new CompositeDisposable();
    public final FenceListLiveData mutableFenceList = new FenceListLiveData();
    /** The collars of the current state, for the saving list. */
    public final MediatorLiveData<List<SavingFenceViewData>> fenceList = new MediatorLiveData<>();
    public final MutableLiveData<Object> dialogEvents = new MutableLiveData<>();
    /** The fence with the collars to add it to and to disable it on. */
    public WelraLixWithSelectedCollars listState;
    public boolean isLoading;
    public boolean hasPendingSave;
    /** Thing names of collars taken by a running save queue whose save has not yet ended. */
    private final Set<String> claimedThingNames = Collections.synchronizedSet(new HashSet<>());

    /** The products load behind the saving screen's loading dialog (SettingsDialogBase). */
    public final ProductPresenterImpl lifecycleDelegate;

    public PsLteSavingFenceListViewModel(FenceSaveFactory repo) {
        this.repo = repo;
        this.lifecycleDelegate = new ProductPresenterImpl(repo);
        fenceList.addSource(mutableFenceList, state -> fenceList.setValue(listOf(state)));
    }

    /** The saving list's state; setMessage shows a state without a list. */
    public static final class FenceListLiveData extends MutableLiveData<BluetoothState> {
        public void setMessage(BluetoothState state) {
            setValue(state);
        }
    }

    private static List<SavingFenceViewData> listOf(BluetoothState state) {
        if (state instanceof Saving) {
            return ((Saving) state).collars;
        }
        if (state instanceof Saved) {
            return ((Saved) state).list;
        }
        if (state instanceof BluetoothError && ((BluetoothError) state).list != null) {
            return ((BluetoothError) state).list;
        }
        return new ArrayList<>();
    }

    /** Saving while any collar waits or is in progress, saved once every save has ended. */
    public static BluetoothState buildListState(List list) {
        for (Object item : list) {
            SyncStatus status = ((SavingFenceViewData) item).status;
            if (status == SyncStatus.IN_QUEUE || status == SyncStatus.IN_PROGRESS) {
                return new Saving(list);
            }
        }
        return new Saved(list);
    }

    /** The collars whose thing names are in thingNames, in the order of collars. */
    public static ArrayList<PsLteCollar> filterByThingName(PsLteSavingFenceListViewModel model, List collars, List thingNames) {
        ArrayList<PsLteCollar> result = new ArrayList<>();
        for (Object collar : collars) {
            if (thingNames.contains(((PsLteCollar) collar).getThingName())) {
                result.add((PsLteCollar) collar);
            }
        }
        return result;
    }

    /** The saving list's state as the saving screen posts it (BLE and location outcomes). */
    public FenceListLiveData getSavingState() {
        return mutableFenceList;
    }

    public WelraLixWithSelectedCollars getSelectedFence() {
        return listState;
    }

    /**
     * Queues the collars to add the fence to and to disable it on, then starts saving once the
     * collar list has loaded.
     */
    public void saveViewData(List<String> collarsThingNamesToAdd, List<String> collarsThingNamesToDisable,
            SaveMode saveMode, PsWelraLix fence, boolean isSwitchingOrFixingFence) {
        hasPendingSave = true;
        mutableFenceList.setMessage(new LoadingNotRefreshing());
        disposables.add(((CollarRepository) repo).observeCollars()
                .firstOrError()
                .map(new ConnectionFlowFunction(this, collarsThingNamesToDisable, collarsThingNamesToAdd, fence, 4))
                .map(new SaveFenceFlow(this, fence, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavingFenceConsumer(this, 2), new SavingFenceConsumer(this, 1)));
    }

    /** Keeps the saving list in step with the collars as they change. */
    public void observeCollars() {
        collarsDisposables.add(((CollarRepository) repo).observeCollars()
                .map(new SavingFenceMapper(this, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavingFenceConsumer(this, 0), new SavingFenceConsumer(this, 1)));
    }

    /** Saves the fence to each queued collar in turn; a failed collar does not stop the others. */
    @SuppressWarnings("unchecked")
    public void processFenceQueue(PsWelraLix fence) {
        ArrayList<SavingFenceViewData> queued = new ArrayList<>();
        for (SavingFenceViewData item : fences) {
            if (item.status == SyncStatus.IN_QUEUE && claimedThingNames.add(item.thingName)) {
                queued.add(item);
            }
        }
        SaveFenceFlow saveFlow = new SaveFenceFlow(this, fence, 1);
        disposables.add(Observable.fromIterable(queued)
                .concatMapCompletableDelayError(item -> ((Completable) saveFlow.apply(item))
                        .doFinally(() -> claimedThingNames.remove(item.thingName)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FenceActionRunnable(this, fence, 1), new SavingFenceConsumer(this, 1)));
    }

    /** Saves once the BLE service is bound, checking again every second until it is. */
    public void scheduleFenceSave(PsWelraLix fence) {
        if (fenceQueue != null) {
            processFenceQueue(fence);
            return;
        }
        disposables.add(Completable.timer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new FenceActionRunnable(this, fence, 0)));
    }

    /** Queues the collar again and saves the selected fence to it. */
    public void saveFence(String thingName) {
        for (SavingFenceViewData item : new ArrayList<>(fences)) {
            if (item.thingName.equals(thingName)) {
                replaceFence(SavingFenceViewData.copy$default(item, SyncStatus.IN_QUEUE, 0, 0));
            }
        }
        if (listState != null) {
            scheduleFenceSave(listState.fence);
        }
    }

    public void markInProgress(SavingFenceViewData viewData, int percentage) {
        replaceFence(SavingFenceViewData.copy$default(viewData, SyncStatus.IN_PROGRESS, percentage, 0));
    }

    /** Puts viewData in place of the queued entry with its thing name and publishes the list. */
    public void replaceFence(SavingFenceViewData viewData) {
        for (int i = 0; i < fences.size(); i++) {
            if (fences.get(i).thingName.equals(viewData.thingName)) {
                fences.set(i, viewData);
            }
        }
        mutableFenceList.postValue(buildListState(new ArrayList<>(fences)));
    }

    @Override
    public void onCleared() {
        collarsDisposables.dispose();
        super.onCleared();
    }

    @Override
    public void stopLoading() {
        lifecycleDelegate.stopLoading();
    }

    @Override
    public void loadProducts() {
        lifecycleDelegate.loadProducts();
    }

    @Override
    public void dispose() {
        lifecycleDelegate.dispose();
    }

    @Override
    public LiveData getLoadingState() {
        return FlowLiveDataConversions.asLiveData(lifecycleDelegate.loading);
    }
}
