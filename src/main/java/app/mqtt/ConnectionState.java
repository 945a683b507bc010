package app.mqtt;

/**
 * The network connection state that screens show a snackbar for; ConnectedState holds the two
 * values.
 */
public abstract class ConnectionState {
}
