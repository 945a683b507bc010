package net.rensatix.platform.viewmodels.gpsb.home.settings;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class GpsbSettingsViewModel extends PsBaseViewModel {
    public final MutableLiveData settings;
    public final OtaUpdateTask repo;

    public GpsbSettingsViewModel(OtaUpdateTask repo) {
        this.repo = repo;
        // Starts with no value, so observers receive nothing until one is set.
        this.settings = new MutableLiveData();
    }
}
