/*
 * Bluetooth state holding the collars being saved. The constructor rejects a null list, which lets
 * hashCode call list.hashCode() without a guard. Equality is by list, and toString labels the list
 * as list=.
 */
package collar.support;

import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;

import java.util.List;

public final class Saving implements BluetoothState {
    public final List collars;

    public Saving(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.collars = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Saving)) {
            return false;
        }
        Saving other = (Saving) obj;
        if (!Intrinsics.areEqual(this.collars, other.collars)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.collars.hashCode();
    }

    @Override
    public final String toString() {
        return CodeHelpers.appendListAndToString(new StringBuilder("Saving(list="), this.collars, ")");
    }
}
