/*
 * The calls a network selection step makes on its host: open or retry network setup, show
 * permissions, or show a connect error.
 */
package app.csd.onboarding

/** Host of the network selection steps. */
interface CsdOnboardingListener {
    fun showNetworkSetup(thingName: String?, hasBluetooth: Boolean, isInit: Boolean, isOpen: Boolean)
    fun retryNetworkSetup(networkSelected: Boolean, isOpen: Boolean)
    fun showPermissionScreen(includeScanProducts: Boolean)
    fun showViewState(viewState: ConnectErrorState)
}
