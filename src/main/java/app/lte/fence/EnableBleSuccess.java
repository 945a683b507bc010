/*
 * Stateless action state shared through INSTANCE. All instances are equal to each other and return
 * one fixed hash code.
 */
package app.lte.fence;

public final class EnableBleSuccess implements ActionState {
    public static final EnableBleSuccess INSTANCE = new EnableBleSuccess();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableBleSuccess)) {
            return false;
        }
        EnableBleSuccess enableBleSuccess = (EnableBleSuccess) other;
        return true;
    }

    public int hashCode() {
        return 889322641;
    }

    public String toString() {
        return "EnableBleSuccess";
    }
}
