/*
 * Turns Wi-Fi scan results from a BLE device into list entries for the onboarding view model, or,
 * for kind 0, asks the view model to connect to the held network. Scanned entries that match the
 * held network are marked selected, and the view model is told to select that network. Then only
 * entries not already in the list are appended to the existing list.
 */
package app.onboard.rx

import device.BleWifiNetwork
import app.either.Right
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel

class WifiNetworkConsumer(
    private val viewModel: PsScfOnboardViewModel,
    private val wifiNetwork: PsModelWifiNetwork?,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(argument: Any) {
        when (kind) {
            0 -> {
                argument as Unit
                viewModel.requestNetworkConnection(wifiNetwork)
                return
            }

            else -> {
                argument as ArrayList<Any?>
                val arrayList2 = ArrayList<PsModelWifiNetwork>()

                for (next in argument) {
                    val wifiNetwork = next as BleWifiNetwork
                    val psWifiNetwork = PsModelWifiNetwork(
                        wifiName = wifiNetwork.wifiName,
                        wifiIsSecured = wifiNetwork.wifiIsSecured,
                        wifiRssi = wifiNetwork.wifiRssi,
                        wifiIsSelected = false,
                        wifiChannel = wifiNetwork.wifiChannel,
                    )
                    // The match uses equalsForList rather than equality. So selectWifiNetwork
                    // receives the held network, not the scanned copy, and is called once for each
                    // matching entry.
                    val selectedNetwork = this.wifiNetwork
                    var shouldSelect = false

                    if (selectedNetwork != null && selectedNetwork.equalsForList(psWifiNetwork)) {
                        shouldSelect = true
                    }

                    val target = if (shouldSelect) selectedNetwork else null
                    if (target != null) {
                        viewModel.selectWifiNetwork(target)
                    }

                    arrayList2.add(psWifiNetwork.copy(wifiIsSelected = shouldSelect))
                }

                val networkEvent = viewModel.mutableWifiNetworks.value
                // Anything other than a Right, including null, starts from an empty list.
                var list = (networkEvent as? Right)?.value as List<PsModelWifiNetwork>?
                val mutableWifiList = if (list != null) list.toMutableList() else ArrayList<PsModelWifiNetwork>()
                val networksToAdd = ArrayList<PsModelWifiNetwork>()

                for (psWifiNetwork in arrayList2) {
                    // Entries are compared only with the list as it stood before this scan. So
                    // existing entries keep their old selection flag, and two matching entries
                    // from one scan are both appended. Example: current [A, B] and scan [B', C],
                    // with B' matching B, gives [A, B, C].
                    val filter = mutableWifiList.none { existing -> psWifiNetwork.equalsForList(existing) }
                    if (filter) {
                        networksToAdd.add(psWifiNetwork)
                    }
                }

                mutableWifiList.addAll(networksToAdd)
                viewModel.mutableWifiNetworks.value = Right(mutableWifiList)
            }
        }
    }
}
