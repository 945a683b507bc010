/*
 * Shows a collar's details and removes the collar. detailsState starts at DefaultState and is
 * exposed as details. startWatchingLteCollar follows the stored collar, deleteCollar reads the
 * collar, the cradles and the stored collars once each before removing it, and clearError rebuilds
 * loaded details. Results arrive through CollarDetailsConsumer kinds, and every subscription joins
 * disposables.
 */
package net.rensatix.platform.viewmodels.lte.settings;

import androidx.lifecycle.FlowLiveDataConversions;
import app.ui.widget.Checks;

import app.devices.FenceSaveFactory;

import app.collar.state.CollarDetailsLoaded;
import app.collar.state.DefaultState;
import app.collar.state.CollarDetailsConsumer;
import app.devices.CollarRepository;
import app.devices.ConnectionFlowFunction;
import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.core.Single;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;
import androidx.lifecycle.LiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsLteCollarDetailsViewModel extends PsBaseViewModel {
    public final LiveData details;
    public final FenceSaveFactory collarRepo;
    public final MutableStateFlow detailsState;

    public PsLteCollarDetailsViewModel(FenceSaveFactory repo) {
        Checks.checkNotNullParameter(repo, "repo");
        this.collarRepo = repo;
        MutableStateFlow create = StateFlowFactory.create(DefaultState.instance);
        this.detailsState = create;
        this.details = FlowLiveDataConversions.asLiveData(create);
    }

    /** Follows the stored collar: every change becomes fresh CollarDetailsLoaded details. */
    public final void startWatchingLteCollar(String thingName) {
        // Kind 0 receives each collar change and kind 1 the error; the watch lasts until
        // disposables is cleared.
        Checks.checkNotNullParameter(thingName, "thingName");
        CollarRepository repository = (CollarRepository) this.collarRepo;
        this.disposables.add(AppUtilsKt.ioToMainObservable(repository.observeCollar(thingName))
                .subscribe(new CollarDetailsConsumer(this, 0), new CollarDetailsConsumer(this, 1)));
    }

    /**
     * Removes the collar on the server and locally; ConnectionFlowFunction kind 1 tells whether
     * it was the last product (then the local cradles go too).
     */
    public final void deleteCollar(String thingName) {
        Checks.checkNotNullParameter(thingName, "thingName");
        CollarRepository repository = (CollarRepository) this.collarRepo;
        // Each source is read once with firstOrError, in sequence: the collar gives its product
        // type, then the current cradles, then the stored collars, which ConnectionFlowFunction
        // receives as input. An empty source ends the chain with an error, which goes to kind 3.
        Single removal = repository.observeCollar(thingName).firstOrError()
                .flatMap(collar -> repository.observeCradles().firstOrError()
                        .flatMap(cradles -> repository.observeCollarsFromDb().firstOrError()
                                .flatMap(collars -> (Single) new ConnectionFlowFunction(repository, thingName, collar.getProductType(), cradles, 1).apply(collars))));
        // Kind 4 gets the removal result.
        this.disposables.add(AppUtilsKt.ioToMainSingle(removal)
                .subscribe(new CollarDetailsConsumer(this, 4), new CollarDetailsConsumer(this, 3)));
    }

    /**
     * Acts only on CollarDetailsLoaded: it is replaced by a copy built through copy$default with
     * null values and the fixed mask 1535. Any other state is left unchanged.
     */
    public final void clearError() {
        CollarDetailsLoaded collarDetailsLoaded;
        MutableStateFlow stateFlowHolder = this.detailsState;
        Object value = stateFlowHolder.getValue();
        if (value instanceof CollarDetailsLoaded) {
            collarDetailsLoaded = (CollarDetailsLoaded) value;
        } else {
            collarDetailsLoaded = null;
        }
        if (collarDetailsLoaded != null) {
            stateFlowHolder.setValue(CollarDetailsLoaded.copy$default(collarDetailsLoaded, null, null, 1535));
        }
    }
}
