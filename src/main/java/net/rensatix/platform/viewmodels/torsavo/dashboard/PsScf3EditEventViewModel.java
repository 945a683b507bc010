/*
 * Holds the edit-event screen's state in a state flow that starts at ActivityLoadState.INITIAL,
 * beside the ThingGuard repository given to the constructor.
 */
package net.rensatix.platform.viewmodels.torsavo.dashboard;

import kotlin.jvm.internal.Intrinsics;

import app.devices.ThingGuard;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.belnelix.ui.ActivityLoadState;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsScf3EditEventViewModel extends PsBaseViewModel {
    public final ThingGuard repository;
    /**
     * Declared without a type, so readers cast what they get from it.
     */
    public final MutableStateFlow editEventState;

    public PsScf3EditEventViewModel(ThingGuard repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;
        this.editEventState = StateFlowFactory.create(ActivityLoadState.INITIAL);
    }
}
