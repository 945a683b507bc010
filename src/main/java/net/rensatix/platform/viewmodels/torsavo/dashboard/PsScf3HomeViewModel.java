/*
 * Holds the home screen's state in a state flow, next to the repository and the SavedStateHandle
 * it is built with. The state starts with no value in the first slot, an empty list, a name title,
 * the initial screen state and no offline state. resetHomeState returns the offline part to None.
 */
package net.rensatix.platform.viewmodels.torsavo.dashboard;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import app.devices.ThingGuard;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.SavedStateHandle;
import app.belnelix.ui.ScreenState;
import app.belnelix.ui.HomeUiState;
import app.belnelix.ui.OfflineState;
import app.belnelix.ui.TitleType;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsScf3HomeViewModel extends PsBaseViewModel {
    public final ThingGuard repository;
    public final SavedStateHandle savedState;

    public final MutableStateFlow homeState;

    public PsScf3HomeViewModel(ThingGuard repository, SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        this.repository = repository;
        this.savedState = savedStateHandle;
        EmptyList emptyList = EmptyList.INSTANCE;

        this.homeState = StateFlowFactory.create(
                new HomeUiState(null, emptyList, TitleType.Name, ScreenState.Initial, OfflineState.None, false, false)
        );
    }

    public final void resetHomeState() {
        MutableStateFlow state;
        Object current;
        // Clears the offline state, retrying until the update is applied
        do {
            // compareAndSet succeeds only if the flow still holds the value read here. When
            // another writer changed it in between, the loop rereads and copies the newer state,
            // so that write is not lost.
            state = this.homeState;
            current = state.getValue();
        } while(!state.compareAndSet(current, HomeUiState.copy$default((HomeUiState)current, null, null, null, OfflineState.None, false, false, 111)));
    }
}
