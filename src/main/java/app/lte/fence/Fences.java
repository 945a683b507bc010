/*
 * Fence view state that holds a license flag and a list of updating collars, with value equality
 * and hashing over both fields; the superclass constructor is always passed true.
 */
package app.lte.fence;

import java.util.ArrayList;
import java.util.List;

import checks.Checks;

public final class Fences extends FenceViewState {
    public final boolean hasCollarWithLicense;
    public final List updatingCollars;

    /**
     * The list is stored as given, so later changes to it also change this object's equality and
     * hash.
     */
    public Fences(ArrayList arrayList, boolean hasCollarWithLicense) {
        super(true);

        this.hasCollarWithLicense = hasCollarWithLicense;
        this.updatingCollars = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Fences) {
                Fences other = (Fences) obj;
                if (this.hasCollarWithLicense != other.hasCollarWithLicense) {
                    return false;
                }
                return Checks.areEqual(this.updatingCollars, other.updatingCollars);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false. For example, a list hash
        // of 5 with the flag true gives 5 + 1231 * 31 = 38166.
        return this.updatingCollars.hashCode() + (this.hasCollarWithLicense ? 1231 : 1237) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Fences(hasCollarWithLicense=");
        sb.append(this.hasCollarWithLicense);
        sb.append(", updatingCollars=");
        sb.append(this.updatingCollars);
        sb.append(")");
        return sb.toString();
    }
}
