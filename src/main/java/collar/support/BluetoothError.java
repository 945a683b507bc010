/*
 * Bluetooth state that carries a list, compared and hashed by that list alone. Two errors are
 * equal when their lists are equal, including when both are null.
 */
package collar.support;

import java.util.List;
import java.util.Objects;

import app.util3.StringFormatter;

public final class BluetoothError implements BluetoothState {
    public final List list;

    public BluetoothError(List list) {
        this.list = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BluetoothError)) {
            return false;
        }
        BluetoothError bluetoothState$Error = (BluetoothError) obj;
        return Objects.equals(this.list, bluetoothState$Error.list);
    }

    @Override
    public final int hashCode() {
        List list = this.list;
        // A null list hashes to 0, which keeps hashCode consistent with equals treating two null
        // lists as equal.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Error(list=");
        // The StringFormatter helper finishes the text begun with "Error(list=", adding the list
        // and the closing ")".
        return StringFormatter.appendListAndToString(sb, this.list, ")");
    }
}
