/*
 * Turns values from the feeder's LiveData streams into screen updates, with the constructor option
 * choosing which stream it serves. With option 0 it casts each value to PsSelreTraProduct and
 * stores it in fragment.selreTra, the shared state the help-center action reads later. It then
 * fills the child-lock text, the firmware text and either a battery-level image or a fallback
 * text. With any other option it treats the value as an ActivityState and closes the host
 * dashboard's progress dialog.
 */
package app.fragment.hilt

import app.either.ActivityState
import app.either.Left
import app.either.Right
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard
import extensions.fadeIn
import extensions.fadeOutGone

/**
 * Option 0 observes the feeder product, any other option the command state.
 */
class FeederObserver(
    private val fragment: FeederSettingsFragment,
    private val option: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (option) {
            0 -> {
                // An unchecked cast: a null value or one of any other type throws here, before the
                // fragment's product is replaced.
                fragment.selreTra = it as PsSelreTraProduct

                fragment.binding.text3.text =
                    if (fragment.selreTra!!.childLock) fragment.resources.getString(
                        2131954000
                    ) else fragment.resources.getString(2131953999)

                fragment.binding.text2.text = fragment.selreTra!!.firmwareVersion

                // Both conditions must hold for the battery icon to show; otherwise the else
                // branch hides the image and shows the fixed text in text1.
                if (fragment.selreTra!!.isBatteriesInstalled && fragment.selreTra!!.batteryVoltage.isNotEmpty()) {
                    fragment.binding.text1.fadeOutGone()
                    fragment.binding.image.fadeIn()
                    // Raw reading scaled to volts
                    val voltage =
                        (fragment.selreTra!!.batteryVoltage.toInt() / 32767.0) * 3.6 * 2
                    // The thresholds are in volts and are checked from the top down, so the first
                    // match wins; for example, a raw reading of 27000 gives 27000 / 32767 ≈ 0.824,
                    // times 7.2 ≈ 5.93, which is above 5.9 and picks the first image.
                    // batteryVoltage must parse as an integer, or toInt throws.
                    if (voltage > 5.9) {
                        fragment.binding.image.setImageResource(2131231326)
                        fragment.binding.image.contentDescription =
                            fragment.getString(2131952487)
                    } else if (voltage > 5.5) {
                        fragment.binding.image.setImageResource(2131231327)
                        fragment.binding.image.contentDescription =
                            fragment.getString(2131952488)
                    } else if (voltage > 5.3) {
                        fragment.binding.image.setImageResource(2131231328)
                        fragment.binding.image.contentDescription =
                            fragment.getString(2131952489)
                    } else {
                        fragment.binding.image.setImageResource(2131231325)
                        fragment.binding.image.contentDescription =
                            fragment.getString(2131952486)
                    }
                } else {
                    fragment.binding.text1.fadeIn()
                    fragment.binding.image.fadeOutGone()
                    fragment.binding.text1.text =
                        fragment.resources.getString(2131953989)
                }
            }
            else -> {
                // The value is cast whatever its subtype. The safe cast on the activity means the
                // dialog is dismissed only when the host is an ActSmfDashboard; on any other host
                // nothing happens.
                val it = it as ActivityState
                (fragment.requireActivity() as? ActSmfDashboard)
                    ?.dismissProgressDialog()
                when (it) {
                    is Right -> {
                    }

                    is Left -> {
                    }
                }
                Unit
            }
        }
    }

}
