package net.rensatix.platform.viewmodels.lte.settings;

import androidx.lifecycle.FlowLiveDataConversions;
import app.ui.widget.Checks;

import app.devices.FenceSaveFactory;

import app.collar.state.CollarDetailsLoaded;
import app.collar.state.DefaultState;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;
import androidx.lifecycle.LiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Shows collar details; the state starts at DefaultState and is exposed through details.
 */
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

    /**
     * Only a CollarDetailsLoaded state is rewritten; in any other state this does nothing.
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
            // A copy of the loaded state replaces it; the other states are never changed.
            stateFlowHolder.setValue(CollarDetailsLoaded.copy$default(collarDetailsLoaded, null, null, 1535));
        }
    }
}
