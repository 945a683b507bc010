/*
 * FenceViewState for the no-collars case. Equality ignores the flag given to the superclass, so
 * NoCollars(true) equals instance, which is built with false.
 */
package app.lte.fence;

public final class NoCollars extends FenceViewState {

    public NoCollars(final boolean fenceEnabled) {
        super(fenceEnabled);
    }

    public static final NoCollars instance = new NoCollars(false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoCollars)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashing consistent with the type-only equality.
        return 456296775;
    }

    @Override
    public final String toString() {
        return "NoCollars";
    }
}
