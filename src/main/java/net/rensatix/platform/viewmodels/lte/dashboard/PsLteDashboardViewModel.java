package net.rensatix.platform.viewmodels.lte.dashboard;

import N3.q_2;

import androidx.lifecycle.SavedStateHandle;

import flow.StateFlowFactory;

import androidx.lifecycle.FlowLiveDataConversions;
import app.lte.fence.DefaultHomeRefresh;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * View model for the LTE dashboard. It requires a non-null SavedStateHandle.
 */
public final class PsLteDashboardViewModel extends PsBaseViewModel {

    public PsLteDashboardViewModel(final SavedStateHandle savedStateHandle) {
        q_2.l(savedStateHandle, "savedStateHandle");

        FlowLiveDataConversions.asLiveData(StateFlowFactory.of(DefaultHomeRefresh.instance));
    }
}
