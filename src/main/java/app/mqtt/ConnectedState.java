/*
 * Two shared ConnectionState instances, one connected and one disconnected.
 */
package app.mqtt;

public final class ConnectedState extends ConnectionState {

    public static final ConnectedState connected = new ConnectedState();
    public static final ConnectedState disconnected = new ConnectedState();

}
