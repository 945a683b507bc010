package steps

import androidx.core.os.bundleOf
import net.rensatix.platform.R

/** Asks to place the transmitter; the map opens at the current location once location may be used. */
class TransmitterFragment : OnboardingStepFragment() {
    override val titleRes = R.string.gpsb_ob_transmitter_title
    override val descriptionRes = R.string.gpsb_ob_transmitter_description
    override val primaryRes = R.string.gpsb_ob_place_transmitter_button

    /** True while the location is being asked for; the button waits. */
    var isLoading = false

    fun updateViews() {
        if (isBound()) {
            binding.btnPrimary.isEnabled = !isLoading
        }
    }

    override fun onPrimary() {
        isLoading = true
        updateViews()
        onboarding.requestLocation(
            {
                isLoading = false
                onboarding.initMap()
                onboarding.showTransmitterPlacement()
                onboarding.moveToCurrentLocation()
            },
            {
                isLoading = false
                updateViews()
                onboarding.showLocationServicesDialog(this)
            },
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = TransmitterFragment()
    }
}
