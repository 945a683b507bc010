/*
 * Step shown once the base unit answers; continuing reports the collar found to the host, with the
 * stored thing name and a connected flag of true.
 */
package steps

import androidx.core.os.bundleOf
import net.rensatix.platform.R

/** The base unit [thingName] answered; the flow goes on to its boundary. */
class ConnectFragment : OnboardingStepFragment() {
    override val titleRes = R.string.gpsb_ob_connect_title
    override val descriptionRes = R.string.gpsb_ob_connect_description
    override val primaryRes = R.string.gpsb_ob_continue_button

    /**
     * stepListener must be a ConnectionStepListener, or the cast throws ClassCastException on the
     * click.
     */
    override fun onPrimary() {
        (stepListener as ConnectionStepListener).onCollarFound(this, requireArguments().getString(THING_NAME).orEmpty(), true)
    }

    companion object {
        private const val THING_NAME = "CONST_THING_NAME"

        @JvmStatic
        fun newInstance(thingName: String) = ConnectFragment().apply { arguments = bundleOf(THING_NAME to thingName) }
    }
}
