package belnelix.onboarding

import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

/** The host of the litter box setup's scan sheet: the setup activity. */
typealias DashboardReconnectFragment = ActScfOnboarding

/**
 * The location error sheet's answers for the scan: enabling runs [action] (the scan step's next
 * check), exiting ends the setup.
 */
class ConnectionFailure(
    private val onboarding: ActScfOnboarding,
    private val action: () -> Any?
) : LocationEnableCallback {

    constructor(action: () -> Any?, onboarding: ActScfOnboarding) : this(onboarding, action)

    override fun requestLocationPermission() {
        action()
    }

    override fun exitSetup() {
        onboarding.finish()
    }
}

/** The Wi-Fi list step's clicks (0 continue, 1 back, 2/3 the connection result). */
typealias WifiListClickLambda = WifiNetworkStepClick

/** The Wi-Fi list step's observers (0 the network list, 1-3 failures, 4 the connection state). */
typealias WifiListObserverLambda = OnboardingResponseHandler
