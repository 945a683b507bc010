/*
 * Immutable FenceNameState that carries only whether the entered fence name passes validation, so
 * two instances are equal exactly when their isValid flags match.
 */
package app.fences.state;

public final class ChangeFenceName implements FenceNameState {
    public final boolean isValid;

    public ChangeFenceName(boolean isValid) {
        this.isValid = isValid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChangeFenceName)) {
            return false;
        } else {
            ChangeFenceName that = (ChangeFenceName)other;
            return this.isValid == that.isValid;
        }
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal flags
        // always give equal hashes.
        return this.isValid ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "ChangeFenceName(isValid=" + this.isValid + ")";
    }
}
