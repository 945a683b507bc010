/*
 * Holds the event-filters screen's state in a state flow, beside the ThingGuard repository given
 * to the constructor, which rejects a null one.
 */
package net.rensatix.platform.viewmodels.torsavo.dashboard;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import app.devices.ThingGuard;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.belnelix.ui.EventFiltersUiState;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsScf3EventFiltersViewModel extends PsBaseViewModel {
    public final ThingGuard repository;

    public final MutableStateFlow<EventFiltersUiState> eventFiltersState;

    public PsScf3EventFiltersViewModel(ThingGuard repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;

        EmptyList emptyList = EmptyList.INSTANCE;
        // The seed state has four empty lists, no value in the fifth slot and a false flag; one
        // shared EmptyList instance fills all four lists.
        this.eventFiltersState = StateFlowFactory.create(
                new EventFiltersUiState(emptyList, emptyList, emptyList, emptyList, null, false)
        );
    }
}
