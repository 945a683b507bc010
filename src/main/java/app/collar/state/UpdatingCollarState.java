/*
 * Pet state for an in-progress collar update, holding a nullable thing name and a required pet
 * name. Equality, hash and text follow both fields.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

/** A collar update is in progress. */
public final class UpdatingCollarState implements PetState {

    public final String thingName;

    public final String petName;

    /**
     * Only petName is null-checked; thingName may be null.
     */
    public UpdatingCollarState(String thingName, String petName) {
        Intrinsics.checkNotNullParameter(petName, "petName");
        this.thingName = thingName;
        this.petName = petName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdatingCollarState)) return false;
        UpdatingCollarState that = (UpdatingCollarState) other;
        String otherThingName = that.thingName;
        // Intrinsics.areEqual treats two null thing names as equal.
        if (!Intrinsics.areEqual(this.thingName, otherThingName)) return false;
        if (!Intrinsics.areEqual(this.petName, that.petName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null thing name counts as hash 0, so the hash is then just the pet name's hash.
        // Otherwise it is 31 times the thing name's hash plus the pet name's hash.
        int hash = (this.thingName == null ? 0 : this.thingName.hashCode()) * 31;
        String name = this.petName;
        return hash + name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdatingCollar(thingName=");
        sb.append(this.thingName);
        sb.append(", petName=");
        return PetUtils.appendAndBuild(sb, this.petName, ")");
    }
}
