package modelipc;

/**
 * Version of the polygon delegate interface.
 */
public final class PolygonDelegateBase {
    public static final int VERSION = 1;

    private PolygonDelegateBase() {
    }
}
