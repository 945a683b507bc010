package app.pelvetec

import android.view.View
import app.selretra.onboarding.LaunchMode
import app.selretra.onboarding.SmfOnboardingIntents

/**
 * Buttons of the feeder's Wi-Fi reset screen: index 0 starts the Wi-Fi onboarding again for this
 * feeder, any other index goes back.
 */
class WifiResetClickHandler(private val fragment: SmfWifiResetFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (index == 0) {
            fragment.startActivity(
                SmfOnboardingIntents.createOnboardingIntent(fragment.requireContext(), fragment.thingName, LaunchMode.DEFAULT)
            )
        } else {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
