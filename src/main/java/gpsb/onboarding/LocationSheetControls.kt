@file:JvmName("LocationSheetControls")

package gpsb.onboarding

import app.onboarding.common.LocationOnboardingFragment

/**
 * The location sheet's controls once an action was taken: the enable and "not right now" buttons
 * and whether the sheet can still be cancelled (all off while the chosen action runs).
 */
fun LocationOnboardingFragment.updateControls(enableActive: Boolean, notRightNowActive: Boolean, cancelable: Boolean) {
    if (view != null) {
        binding.btnEnable.isEnabled = enableActive
        binding.btnNotRightNow.isEnabled = notRightNowActive
    }
    isCancelable = cancelable
}
