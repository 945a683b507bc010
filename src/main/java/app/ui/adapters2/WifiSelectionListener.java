/*
 * Callback that receives a PsWifiNetwork chosen from the list.
 */
package app.ui.adapters2;

import net.rensatix.platform.data.models.wifi.PsWifiNetwork;

public interface WifiSelectionListener {

   void onWifiSelected(PsWifiNetwork network);
}
