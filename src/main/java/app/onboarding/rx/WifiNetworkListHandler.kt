/*
 * Handles values for an emitter during the provisioning Wi-Fi scan. When caseId is nonzero, it
 * merges a scanned list into viewModel.wifiNetworks and emits Unit after each merge. When caseId
 * is 0, a timeout tick ends the emitter, with an error if no networks are held. Both paths do
 * nothing once the emitter is disposed.
 */
package app.onboarding.rx

import device.BleWifiNetwork
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel

/**
 * Case 0 handles the scan timeout tick; any other case merges a scanned network list
 * into the view model's networks, keeping the current selection.
 */
class WifiNetworkListHandler(
    val disposable: ObservableEmitter<Any>,
    val viewModel: PsScf3ProvisioningViewModel,
    val caseId: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        if (caseId != 0) {
            val scannedNetworks = value as ArrayList<BleWifiNetwork>
            if (disposable.isDisposed) {
                return
            }

            val currentNetworks = viewModel.wifiNetworks.value
            // The current selection is captured before the list is rebuilt, so it can be carried
            // onto the matching scanned entry.
            val selectedNetwork = currentNetworks?.firstOrNull { it.wifiIsSelected }

            val transformed = ArrayList<PsWifiNetwork>(scannedNetworks.size)
            for (item in scannedNetworks) {
                val mapped = PsWifiNetwork(
                    item.wifiName,
                    item.wifiIsSecured,
                    item.wifiRssi,
                    false,
                    item.wifiChannel
                )
                // Example: if Home was selected and the scan returns Home and Guest, Home is
                // mapped with wifiIsSelected true and the old selection object goes to
                // selectWifiNetwork again, while Guest stays unselected.
                val shouldSelect = selectedNetwork != null &&
                    selectedNetwork.equalsForList(mapped)
                val selected = if (shouldSelect) selectedNetwork else null
                if (selected != null) {
                    viewModel.selectWifiNetwork(selected)
                }
                transformed.add(mapped.copy(wifiIsSelected = shouldSelect))
            }

            val merged = viewModel.wifiNetworks.value?.let { it.toMutableList() }
                ?: ArrayList()
            val uniqueNew = ArrayList<PsWifiNetwork>()
            for (network in transformed) {
                // hasEquivalent is true when merged holds no match, so only unseen networks are
                // appended and existing entries keep their order and state.
                val hasEquivalent = merged.none { network.equalsForList(it) }
                if (hasEquivalent) {
                    uniqueNew.add(network)
                }
            }

            merged.addAll(uniqueNew)
            viewModel.wifiNetworks.value = merged
            disposable.onNext(Unit)
        } else {
            (value as Number).toLong()
            if (!disposable.isDisposed) {
                // A null list counts as empty, so it also ends the scan with the timeout error.
                val hasNetworks = viewModel.wifiNetworks.value?.isEmpty() == false
                if (!hasNetworks) {
                    disposable.onError(Throwable("Timeout getting the network list"))
                }
                disposable.onComplete()
            }
        }
    }
}
