package app.selretra.onboarding

import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork

/**
 * Kind 0 (Next with no network picked, after the permission check) searches for networks again;
 * kind 1 (a tap on a row of the network list) selects the tapped network.
 */
class WifiListCallback(private val fragment: SelreTraWifiListFragment, private val kind: Int) : () -> Unit, (Any?) -> Unit {

    override fun invoke() {
        fragment.searchNetworks()
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.searchNetworks()
            else -> fragment.selectNetwork(value as PsModelWifiNetwork)
        }
    }
}
