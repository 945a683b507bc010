package app.iot;

/**
 * IotClient's companion object: the lock under which ServiceModule creates the shared client.
 */
public final class SingletonCompanion {
}
