/*
 * Loads the user's collars for the collar list screen. collarState starts at IdleState and is
 * exposed as liveState. setCollarEnabled marks it RefreshingState with the given flag, then
 * follows the merged collar stream flattened by ResponseMapper3.LIST_FLATTEN, with each list going
 * to PetCollarSubscriber kind 0 and errors to kind 1.
 */
package net.rensatix.platform.viewmodels.lte.settings;

import androidx.lifecycle.FlowLiveDataConversions;
import app.ui.widget.Checks;

import app.devices.FenceSaveFactory;
import app.devices.CollarRepository;
import app.devices.ResponseMapper3;

import io.reactivex.rxjava3.disposables.Disposable;

import app.collar.state.IdleState;
import app.collar.state.PetCollarSubscriber;
import app.collar.state.RefreshingState;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;
import androidx.lifecycle.LiveData;

import app.util3.AppUtilsKt;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsLteCollarViewModel extends PsBaseViewModel {
    public final LiveData liveState;
    public final FenceSaveFactory collarRepo;
    public final MutableStateFlow collarState;

    public PsLteCollarViewModel(FenceSaveFactory repo) {
        Checks.checkNotNullParameter(repo, "repo");
        this.collarRepo = repo;
        MutableStateFlow create = StateFlowFactory.create(IdleState.INSTANCE);
        this.collarState = create;
        this.liveState = FlowLiveDataConversions.asLiveData(create);
    }

    public final void setCollarEnabled(boolean enabled) {
        // Set before subscribing so observers see refreshing at once; each call adds one more
        // subscription to disposables, and earlier ones keep running.
        this.collarState.setValue(new RefreshingState(enabled));
        Observable map = ((CollarRepository) this.collarRepo).observeCollarsMerged().map(ResponseMapper3.LIST_FLATTEN);
        Checks.checkNotNullExpressionValue(map, "map(...)");
        Disposable subscribe = AppUtilsKt.ioToMainObservable(map).subscribe(new PetCollarSubscriber(this, 0), new PetCollarSubscriber(this, 1));
        Checks.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Checks.addDisposable(subscribe, this.disposables);
    }
}
