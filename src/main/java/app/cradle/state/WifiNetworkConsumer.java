/*
 * Rx consumer bound to a view model and a chosen Wi-Fi network: kind 0 reports the incoming
 * Throwable tagged with the network's name, and any other kind ignores its argument and starts
 * connecting to that network.
 */
package app.cradle.state;

import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.wifi.PsWifiNetwork;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;

/** Reports a Wi-Fi error or continues connecting to the chosen network. */
public final class WifiNetworkConsumer implements Consumer {
    public final PsWifiNetwork wifiNetwork;
    public final PsLteProvisioningViewModel viewModel;
    public final int kind;

    public WifiNetworkConsumer(PsLteProvisioningViewModel viewModel, PsWifiNetwork wifiNetwork, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.wifiNetwork = wifiNetwork;
    }

    @Override
    public final void accept(Object t) {
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
        PsWifiNetwork psWifiNetwork = this.wifiNetwork;
        switch (this.kind) {
            case 0:
                // Only this branch casts the argument, so kind 0 must receive a Throwable; other
                // kinds accept any value.
                psLteProvisioningViewModel.reportError((Throwable) t, psWifiNetwork.getWifiName());
                break;
            default:
                psLteProvisioningViewModel.connectWifi(psWifiNetwork);
                break;
        }
    }
}
