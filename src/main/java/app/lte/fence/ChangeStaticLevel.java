/*
 * Action state naming one collar thing whose static level is to change; equality, hash and text
 * all come from that single name.
 */
package app.lte.fence;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class ChangeStaticLevel implements ActionState {
    public final String collarThingName;

    public ChangeStaticLevel(final String collarThingName) {
        // A null name throws here, so hashCode can call collarThingName.hashCode() without a null
        // test and equals compares two real strings.
        Intrinsics.checkNotNullParameter(collarThingName, "collarThingName");
        this.collarThingName = collarThingName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChangeStaticLevel)) {
            return false;
        } else {
            ChangeStaticLevel that = (ChangeStaticLevel) other;
            return Intrinsics.areEqual(this.collarThingName, that.collarThingName);
        }
    }

    public int hashCode() {
        return this.collarThingName.hashCode();
    }

    public String toString() {
        return PetUtils.finishToString(new StringBuilder("ChangeStaticLevel(collarThingName="), this.collarThingName, ")");
    }
}
