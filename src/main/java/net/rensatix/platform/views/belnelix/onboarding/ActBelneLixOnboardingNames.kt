package net.rensatix.platform.views.belnelix.onboarding

import androidx.lifecycle.LiveData
import app.db.room.DashboardLiveData
import app.devices.ProductRepository
import device2.ProvisioningState
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import resource.Resource
import app.either.ActivityState as Outcome

/*
 * The older litter box onboarding (ActBelneLixOnboarding) reads the onboarding view model under
 * older names; these hand on to the members the view model has now.
 */

/** The device's thing name, once the onboarding has one. */
val PsScfOnboardViewModel.thingName: String?
    get() = eventName

/** The device being onboarded. */
val PsScfOnboardViewModel.belneLix: LiveData<PsModelBelneLix>
    get() = device

/** When this onboarding started (ms). */
var PsScfOnboardViewModel.onboardingStartTime: Long
    get() = startTimeMillis
    set(value) { startTimeMillis = value }

/** How many times the Wi-Fi setup was tried. */
var PsScfOnboardViewModel.wifiSetupAttempts: Int
    get() = connectAttempts
    set(value) { connectAttempts = value }

val PsScfOnboardViewModel.belneLixRepository: ProductRepository
    get() = belneLixRepo

/** The onboarding's progress: each provisioning step with its outcome. */
val PsScfOnboardViewModel.onboardingEvents: LiveData<Pair<ProvisioningState, Outcome>>
    get() = connectionState

/** The network the user chose; setting it applies the choice (null clears nothing on the device). */
var PsScfOnboardViewModel.selectedNetwork: PsModelWifiNetwork?
    get() = getSelectedNetwork()
    set(value) { applySelectedNetwork(value) }

/** The Wi-Fi scan result as a Resource; a Success holds the view model's own list. */
val PsScfOnboardViewModel.networkScan: NetworkScanView
    get() = NetworkScanView(wifiNetworks)

class NetworkScanView(private val source: LiveData<Outcome>) {
    val value: Resource<Any?>?
        get() = Resource.from(source.value)
}

/** Loads the device's provisioning data again. */
fun PsScfOnboardViewModel.refresh() = loadDevice()

/** Stops any provisioning in progress: timers, the status poll and the network requests. */
fun PsScfOnboardViewModel.resetProvisioning() {
    finishOnboarding()
    disposeNetworkRequests()
    isConnecting = false
    isSetupComplete = false
}

/** Fetches the product anew and stores it; getProduct's live data then delivers it. */
fun ProductRepository.syncProduct(thingName: String) {
    loadCached(thingName)
}

/** The stored product of thingName as live data. */
fun ProductRepository.getProduct(thingName: String): DashboardLiveData<*> = deviceLiveData(thingName)

/** Once the prerequisites pass again, the connecting step searches anew. */
fun belnelix.onboarding.SearchingFragment.refresh() = startSearch()

/** The progress dialog's single (blank) button, which closes it (the builder's negative button). */
fun androidx.appcompat.app.AlertDialog.Builder.f(
    text: CharSequence,
    listener: android.content.DialogInterface.OnClickListener
): androidx.appcompat.app.AlertDialog.Builder = setNegativeButton(text, listener)

/** Argument key: true when OS location is off, false when the location permission is missing. */
const val ARG_LOCATION_DISABLED = "location_disabled"

/** The location step; [locationDisabled] says which of the two problems it is shown for. */
fun belnelix.onboarding.LocationErrorFragment.Companion.newInstance(locationDisabled: Boolean): belnelix.onboarding.LocationErrorFragment =
    newInstance().apply {
        arguments = (arguments ?: android.os.Bundle()).apply { putBoolean(ARG_LOCATION_DISABLED, locationDisabled) }
    }
