package errors;

/** Thrown when the MQTT connection was lost; PsMqttService reconnects on it. */
public class ConnectionLostException extends Exception {
}
