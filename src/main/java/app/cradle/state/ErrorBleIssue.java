/*
 * Stateless BLE connection state shared as INSTANCE; any ErrorBleIssue equals any other, and
 * hashCode returns one fixed constant to agree with that.
 */
package app.cradle.state;

/** Error state for a Bluetooth issue. */
public final class ErrorBleIssue implements BleConnectionState {
    public static final ErrorBleIssue INSTANCE = new ErrorBleIssue();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ErrorBleIssue;
    }

    @Override
    public int hashCode() {
        return 67939247;
    }

    @Override
    public String toString() {
        return "ErrorBleIssue";
    }
}
