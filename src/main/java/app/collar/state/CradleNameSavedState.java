/*
 * Cradle state holding the name just saved. Equality and hash follow cradleName, so two states
 * with the same name are equal.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

/** A cradle name was saved successfully. */
public final class CradleNameSavedState implements CradleState {

    public final String cradleName;

    /**
     * Unlike PressedRemoveBaseState, this constructor does not null-check the name.
     */
    public CradleNameSavedState(String cradleName) {

        this.cradleName = cradleName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CradleNameSavedState)) return false;
        CradleNameSavedState that = (CradleNameSavedState) other;
        if (!Intrinsics.areEqual(cradleName, that.cradleName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return cradleName.hashCode();
    }

    @Override
    public final String toString() {
        return PetUtils.appendAndBuild(new StringBuilder("CradleNameSaved(cradleName="), this.cradleName, ")");
    }
}
