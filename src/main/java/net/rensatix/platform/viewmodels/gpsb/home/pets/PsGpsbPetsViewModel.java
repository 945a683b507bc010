/*
 * Keeps the repository and a pets state flow that starts at EmptyPetsState.INSTANCE; no method
 * here reads or changes either field after construction.
 */
package net.rensatix.platform.viewmodels.gpsb.home.pets;

import app.petsstate.EmptyPetsState;

import app.devices.OtaUpdateTask;

import flow.SettingsTabHost;
import kotlinx.coroutines.flow.MutableStateFlow;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbPetsViewModel extends PsBaseViewModel {
    public final OtaUpdateTask repo;
    public final MutableStateFlow petsState;

    public PsGpsbPetsViewModel(OtaUpdateTask repo) {
        this.repo = repo;
        this.petsState = SettingsTabHost.create(EmptyPetsState.INSTANCE);
    }
}
