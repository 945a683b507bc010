/*
 * Wraps a Vibrator as a no-argument function: kind 0 plays VibrationEffects.defaultEffect(), and
 * any other kind vibrates for 70 milliseconds.
 */
package app.sdt.settings

import android.os.Vibrator
import app.haptics.VibrationEffects

class VibrateAction(private val vibrator: Vibrator, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                when (kind) {
                    0 -> vibrator.vibrate(VibrationEffects.defaultEffect())
                    else -> vibrator.vibrate(70L)
                }
            }

            else -> {
                when (kind) {
                    0 -> vibrator.vibrate(VibrationEffects.defaultEffect())
                    else -> vibrator.vibrate(70L)
                }
            }
        }
    }
}
