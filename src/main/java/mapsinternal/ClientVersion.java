package mapsinternal;

/**
 * Version of the map client's binder interfaces.
 */
public final class ClientVersion {
    public static final int version = 1;

    private ClientVersion() {
    }
}
