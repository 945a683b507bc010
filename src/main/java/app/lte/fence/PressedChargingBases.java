/*
 * Singleton screen state for pressing charging bases: any two instances are equal, share one fixed
 * hash and print their name.
 */
package app.lte.fence;

public final class PressedChargingBases implements ScreenState2 {
    public static final PressedChargingBases INSTANCE = new PressedChargingBases();

    public String toString() {
        return "PressedChargingBases";
    }

    public int hashCode() {
        return -1810628778;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof PressedChargingBases;
        }
    }
}
