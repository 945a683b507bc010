/*
 * Every event but one is a stateless singleton, compared by identity;
 * ProvisioningEventConfiguredWifiNetwork alone carries data, the configured network, and compares
 * by value. Because the class is sealed, a when over an event can cover every subtype without an
 * else branch.
 */
package app.zallelia.onboarding

import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork

/** Steps and failures of the GPSB Wi-Fi set-up, posted on the provisioning view model's eventSubjectMain. */
sealed class ProvisioningEvent

object ProvisioningEventEstablishedBleConnection : ProvisioningEvent()

data class ProvisioningEventConfiguredWifiNetwork(val network: PsGpsbWifiNetwork) : ProvisioningEvent()

object ProvisioningEventErrorEstablishingBleConnection : ProvisioningEvent()

object ProvisioningEventErrorConfiguringWifiNetwork : ProvisioningEvent()

object ProvisioningEventErrorDeviceNotFound : ProvisioningEvent()

object ProvisioningEventTimeout : ProvisioningEvent()

object ProvisioningEventWiFiConnectionTimeout : ProvisioningEvent()

object DeviceAlreadyProvisionedDevice : ProvisioningEvent()

object ProvisioningEventReconfigureWifiNetwork : ProvisioningEvent()
