package errors;

/** Thrown when the MQTT connection could not be made; PsMqttService reconnects on it. */
public class ConnectionFailedException extends Exception {
}
