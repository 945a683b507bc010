/*
 * Common base of the MQTT message models; each subclass supplies its own meta.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

abstract class PsMqttBaseResponse {
    abstract val meta: PsMqttResponseMeta
}
