/*
 * Carries the activation URL, region and MQTT broker strings, each defaulting to empty.
 */
package net.rensatix.platform.data.models.selretra

class PsSelreTraProvisioningUrl(
    val activationUrl: String = "",
    val region: String = "",
    val mqttBroker: String = "",
)
