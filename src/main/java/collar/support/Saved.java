/*
 * Bluetooth state that carries a list, compared and hashed by that list alone.
 */
package collar.support;

import java.util.List;
import java.util.Objects;

import app.util3.StringFormatter;

public final class Saved implements BluetoothState {
    public final List list;

    public Saved(List list) {
        this.list = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Saved)) {
            return false;
        }
        Saved bluetoothState$Saved = (Saved) obj;
        return Objects.equals(this.list, bluetoothState$Saved.list);
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes, matching equals.
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Saved(list=");
        // The StringFormatter helper finishes the text begun with "Saved(list=", adding the list
        // and the closing ")".
        return StringFormatter.appendListAndToString(sb, this.list, ")");
    }
}
