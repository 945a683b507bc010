/*
 * A stateless LoadingState marker: every BlockingLoading equals every other one, so INSTANCE and
 * any new BlockingLoading are interchangeable.
 */
package app.lte.fence;

public final class BlockingLoading implements LoadingState {

    public static final BlockingLoading INSTANCE = new BlockingLoading();

    public BlockingLoading() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by type alone, because the class has no fields; the fixed hashCode
        // below agrees with that.
        if (!(obj instanceof BlockingLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2146767606;
    }

    @Override
    public final String toString() {
        return "BlockingLoading";
    }
}
