/*
 * Stateless action state shared through INSTANCE. All instances compare equal and return one fixed
 * hash code.
 */
package app.lte.fence;

public final class OnRequireLocationPermission implements ActionState {
    public static final OnRequireLocationPermission INSTANCE = new OnRequireLocationPermission();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRequireLocationPermission)) {
            return false;
        }
        OnRequireLocationPermission onRequireLocationPermission = (OnRequireLocationPermission) other;
        return true;
    }

    public int hashCode() {
        return 1479886916;
    }

    public String toString() {
        return "OnRequireLocationPermission";
    }
}
