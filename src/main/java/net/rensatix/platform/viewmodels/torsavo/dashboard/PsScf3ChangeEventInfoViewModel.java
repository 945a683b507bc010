/*
 * Holds the change-event-info screen's state in a public state flow seeded with an empty list,
 * three nulls and three false flags. It sits beside the ThingGuard repository passed in, which the
 * constructor rejects when null.
 */
package net.rensatix.platform.viewmodels.torsavo.dashboard;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import app.devices.ThingGuard;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.belnelix.ui.ChangeEventUiState;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsScf3ChangeEventInfoViewModel extends PsBaseViewModel {
    public final ThingGuard repository;
    public final MutableStateFlow<ChangeEventUiState> eventInfoState;

    public PsScf3ChangeEventInfoViewModel(ThingGuard repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;
        this.eventInfoState = StateFlowFactory.create(
                new ChangeEventUiState(EmptyList.INSTANCE, null, null, null, false, false, false)
        );
    }
}
