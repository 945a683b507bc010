package net.rensatix.platform.viewmodels.lte.settings;

import app.ui.widget.Checks;

import app.devices.FenceSaveFactory;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Holds cradle Wi-Fi state. It has no starting value, and wifiState and wifiLive are the same
 * LiveData.
 */
public final class PsLteSettingsCradleWifiViewModel extends PsBaseViewModel {
    public final FenceSaveFactory cradleRepo;
    public final MutableLiveData wifiState;
    public final MutableLiveData wifiLive;

    public PsLteSettingsCradleWifiViewModel(FenceSaveFactory repo) {
        Checks.checkNotNullParameter(repo, "repo");
        this.cradleRepo = repo;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.wifiState = mutableLiveData;
        this.wifiLive = mutableLiveData;
    }
}
