/*
 * Cradle state posted by CradleDetailsConsumer kind 2, carrying the cradle's friendly name.
 * Equality and hash follow that name alone.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

/** User pressed remove on the cradle; carries the cradle name. */
public final class PressedRemoveBaseState implements CradleState {

    public final String friendlyName;

    public PressedRemoveBaseState(String friendlyName) {
        // A null name is rejected here, which also keeps hashCode from dereferencing null.
        Intrinsics.checkNotNullParameter(friendlyName, "friendlyName");
        this.friendlyName = friendlyName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PressedRemoveBaseState)) return false;
        PressedRemoveBaseState that = (PressedRemoveBaseState) other;
        if (!Intrinsics.areEqual(friendlyName, that.friendlyName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, matching equals.
        return friendlyName.hashCode();
    }

    @Override
    public final String toString() {
        return PetUtils.appendAndBuild(new StringBuilder("PressedRemoveBase(friendlyName="), this.friendlyName, ")");
    }
}
