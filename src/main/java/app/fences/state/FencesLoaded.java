/*
 * FencesState holding the picker rows and whether the continue button is enabled.
 * FenceSelectConsumer builds it after rebuilding the rows. Equality compares the list contents and
 * the flag.
 */
package app.fences.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FencesLoaded implements FencesState {
    public final List fences;
    public final boolean enableButtonContinue;

    public FencesLoaded(ArrayList fences, boolean enableButtonContinue) {
        // The list is kept by reference, so later changes to it show through this state's equals,
        // hashCode and toString.
        this.fences = fences;
        this.enableButtonContinue = enableButtonContinue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FencesLoaded)) {
            return false;
        } else {
            FencesLoaded that = (FencesLoaded)other;
            if (!Intrinsics.areEqual(this.fences, that.fences)) {
                return false;
            } else {
                return this.enableButtonContinue == that.enableButtonContinue;
            }
        }
    }

    @Override
    public int hashCode() {
        // List hash times 31, plus Boolean's hash of the flag. For example, an empty list (hash 1)
        // with true gives 31 + 1231 = 1262.
        return this.fences.hashCode() * 31 + (this.enableButtonContinue ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "Loaded(fences=" + this.fences + ", enableButtonContinue=" + this.enableButtonContinue + ")";
    }
}
