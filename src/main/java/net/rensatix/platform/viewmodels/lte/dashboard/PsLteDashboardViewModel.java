/*
 * The LTE dashboard view model. Its constructor null-checks the SavedStateHandle and converts a
 * state flow holding DefaultHomeRefresh.instance to LiveData. It has no other members.
 */
package net.rensatix.platform.viewmodels.lte.dashboard;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.SavedStateHandle;

import flow.StateFlowFactory;

import androidx.lifecycle.FlowLiveDataConversions;
import app.lte.fence.DefaultHomeRefresh;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsLteDashboardViewModel extends PsBaseViewModel {

    public PsLteDashboardViewModel(final SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        FlowLiveDataConversions.asLiveData(StateFlowFactory.of(DefaultHomeRefresh.instance));
    }
}
