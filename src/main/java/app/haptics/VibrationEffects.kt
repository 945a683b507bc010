package app.haptics

import android.os.VibrationEffect

/** The vibration that the training collar remote plays as feedback on a correction command. */
object VibrationEffects {
    private const val DURATION_MS = 70L

    @JvmStatic
    fun defaultEffect(): VibrationEffect =
        VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE)
}
