/*
 * Fence state that marks a failure. CollarsReadyConsumer publishes it through its default case.
 * Every Error equals any other and prints as "Error".
 */
package collar.support;

public final class Error implements FenceState {
    public static final Error INSTANCE = new Error();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Error;
    }

    @Override
    public final int hashCode() {
        return -799448393;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
