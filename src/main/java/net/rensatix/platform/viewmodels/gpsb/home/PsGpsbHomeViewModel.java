/*
 * Holds the home screen's SavedStateHandle and, on construction, wraps a state flow seeded with
 * FontHolder.INSTANCE through DoorHeaderViewHolder.asLiveData.
 */
package net.rensatix.platform.viewmodels.gpsb.home;

import common.DoorHeaderViewHolder;

import fonts.FontHolder;

import flow.SettingsTabHost;

import androidx.lifecycle.SavedStateHandle;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbHomeViewModel extends PsBaseViewModel {
    public final SavedStateHandle savedStateHandle;

    public PsGpsbHomeViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        DoorHeaderViewHolder.asLiveData(SettingsTabHost.create(FontHolder.INSTANCE));
    }
}
