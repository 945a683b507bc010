package modelipc;

/**
 * Version of the polyline delegate interface.
 */
public final class PolylineDelegateBase {
    public static final int VERSION = 1;

    private PolylineDelegateBase() {
    }
}
