package app.mqtt;

/**
 * The companion object of PsMqttService (PsMqttService.Companion); it holds no state.
 */
public final class MqttServiceCompanion {
}
