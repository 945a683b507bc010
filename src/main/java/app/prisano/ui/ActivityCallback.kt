package app.prisano.ui

import android.view.View
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

/**
 * The Bluetooth error screen's buttons: kind 0 closes it and asks for Bluetooth again (its
 * permissions, then Bluetooth itself), any other kind only closes it.
 */
class ActivityCallback(val fragment: CsdBluetoothErrorFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The host must be ActCSDOnBoarding, or this cast throws.
        val onboarding = fragment.listener as ActCSDOnBoarding
        fragment.parentFragmentManager.popBackStack()
        if (kind == 0) onboarding.checkBluetoothPermissions()
    }
}
