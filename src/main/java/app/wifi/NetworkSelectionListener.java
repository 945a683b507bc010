package app.wifi;

import app.ui.adapters2.WifiSelectionListener;

import net.rensatix.platform.data.models.wifi.PsWifiNetwork;

/** Told which network was tapped in a Wi-Fi list. */
public interface NetworkSelectionListener extends WifiSelectionListener {

    void onNetworkSelected(PsWifiNetwork wifiNetwork);

    @Override
    default void onWifiSelected(PsWifiNetwork network) {
        onNetworkSelected(network);
    }
}
