/*
 * Shows a charging base's Wi-Fi state by fetching the base from the server through the repository
 * API into a LiveData shared by wifiState and wifiLive.
 */
package net.rensatix.platform.viewmodels.lte.settings;

import app.ui.widget.Checks;

import app.devices.FenceSaveFactory;

import androidx.lifecycle.MutableLiveData;
import app.collar.state.WifiCradleConsumer;
import app.collar.state.WifiLoading;
import app.devices.CollarRepository;
import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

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

    /**
     * Shows loading, then fetches the cradle from the server; WifiCradleConsumer turns it into
     * the signal icon (mode 0) or the error state (mode 1).
     */
    public final void getCradleWifi(String thingName) {
        Checks.checkNotNullParameter(thingName, "thingName");
        // Set before the request, so a repeat call shows loading again; the server is asked each
        // time, with no local read.
        this.wifiState.setValue(WifiLoading.INSTANCE);
        // Only the product part of the response is passed on.
        Single cradle = ((CollarRepository) this.cradleRepo).getApi().getLteCradleByThingName(thingName).map(response -> response.getProduct());
        this.disposables.add(AppUtilsKt.ioToMainSingle(cradle).subscribe(new WifiCradleConsumer(this, 0), new WifiCradleConsumer(this, 1)));
    }
}
