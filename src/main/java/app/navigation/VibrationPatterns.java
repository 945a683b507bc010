/*
 * Holds one shared vibration timing array of four values: 0, 100, 50 and 100.
 */
package app.navigation;

public abstract class VibrationPatterns {
    public static final long[] vibrationPattern = {0, 100, 50, 100};
}
