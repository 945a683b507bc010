/*
 * Wi-Fi picker callback for ProvisioningFragment. It stores the chosen network in the owner's view
 * model. For an unsecured network it also sets the password to an empty string, which replaces any
 * earlier value.
 */
package app.scf3.onboarding3;

import app.wifi.NetworkSelectionListener;

import net.rensatix.platform.data.models.wifi.PsWifiNetwork;

public final class WifiNetworkListener implements NetworkSelectionListener {
    public final ProvisioningFragment owner;


    public WifiNetworkListener(ProvisioningFragment owner){
        this.owner=owner;
    }

    @Override
    public final void onNetworkSelected(PsWifiNetwork wifiNetwork) {
        ProvisioningFragment.Companion companion = ProvisioningFragment.Companion;
        this.owner.getViewModel().updateWifiNetwork(wifiNetwork);
        if (!wifiNetwork.isSecured()) {
                this.owner.getViewModel().setPassword("");
            }


    }
}
