/*
 * Dataless BLE connection state for product loading, exposed as INSTANCE; equals matches any
 * LoadingProduct, and hashCode returns one constant so equal objects hash alike.
 */
package app.cradle.state;

/** Product loading state. */
public final class LoadingProduct implements BleConnectionState {
    public static final LoadingProduct INSTANCE = new LoadingProduct();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LoadingProduct;
    }

    @Override
    public int hashCode() {
        return -1022529558;
    }

    @Override
    public String toString() {
        return "LoadingProduct";
    }
}
