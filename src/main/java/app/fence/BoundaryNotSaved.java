/*
 * Immutable fence status for a boundary that has not been saved, holding the thing's name and an
 * optional collar. Equality and hashing cover both fields, so two instances with the same name and
 * equal collars, or both collars null, compare equal.
 */
package app.fence;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

import kotlin.jvm.internal.Intrinsics;

public final class BoundaryNotSaved implements FenceStatus {
    public final String thingName;
    public final PsGpsbPetCollar collar;

    public BoundaryNotSaved(String thingName, PsGpsbPetCollar collar) {
        // A null name is rejected here, which is what lets hashCode call thingName.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        this.thingName = thingName;
        this.collar = collar;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoundaryNotSaved)) {
            return false;
        }
        BoundaryNotSaved boundaryNotSaved = (BoundaryNotSaved) other;
        return Intrinsics.areEqual(this.thingName, boundaryNotSaved.thingName) && Intrinsics.areEqual(this.collar, boundaryNotSaved.collar);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name's hash plus the collar's hash, and a null collar adds 0.
        return (this.collar == null ? 0 : this.collar.hashCode()) + (this.thingName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BoundaryNotSaved(thingName=" + this.thingName + ", collar=" + this.collar + ')';
    }
}
