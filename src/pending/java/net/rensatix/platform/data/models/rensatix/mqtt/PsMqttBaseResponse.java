package net.rensatix.platform.data.models.rensatix.mqtt;

/**
 * Every MQTT response type exposes its meta block through getMeta.
 */
public abstract class PsMqttBaseResponse {
    public abstract PsMqttResponseMeta getMeta();
}
