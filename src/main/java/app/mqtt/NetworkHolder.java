/*
 * Holds one mutable MqttServiceBinder reference, which stays null until something assigns it.
 */
package app.mqtt;

public final class NetworkHolder {

    public MqttServiceBinder binder;
}
