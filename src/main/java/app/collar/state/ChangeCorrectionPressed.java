/*
 * Holds a pressed change-correction action and implements both CollarDetailsState and DialogState,
 * so it can stand as the whole details state or sit in CollarDetailsLoaded.dialogState. Equality
 * and hash depend only on thingName.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class ChangeCorrectionPressed implements CollarDetailsState, DialogState {
    /**
     * Thing name the action refers to, and the only field that equals, hashCode and toString read.
     */
    public final String thingName;

    public ChangeCorrectionPressed(String thingName2) {
        this.thingName = thingName2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeCorrectionPressed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thingName, ((ChangeCorrectionPressed) other).thingName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.thingName.hashCode();
    }

    public final String toString() {
        return PetUtils.appendAndBuild(new StringBuilder("PressedChangeCorrection(thingName="), this.thingName, ")");
    }
}
