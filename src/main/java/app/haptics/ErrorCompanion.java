package app.haptics;

import android.os.VibrationEffect;

/** The vibration effects VibrationHelper plays from Android 8 on (Android's VibrationEffect). */
public final class ErrorCompanion {
    private ErrorCompanion() {
    }

    /** Plays the pattern once: timings in ms, each with its amplitude (0 is off). */
    public static VibrationEffect createWaveform(long[] timings, int[] amplitudes) {
        return VibrationEffect.createWaveform(timings, amplitudes, -1);
    }

    /** The short default buzz, the same one the training-collar remote plays. */
    public static VibrationEffect createDefaultEffect() {
        return VibrationEffects.defaultEffect();
    }
}
