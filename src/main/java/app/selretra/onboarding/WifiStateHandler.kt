/*
 * Reacts to Wi-Fi connection events of the onboarding activity by index. Index 0 consumes an
 * Either connection result, and index 1 sends the user to system Wi-Fi settings. Any other index
 * fills in an alert dialog whose positive button runs the index 1 handler.
 */
package app.selretra.onboarding

import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.either.Left
import app.either.Right
import app.ui.dialogs.setPositiveButton
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class WifiStateHandler(
    private val onboarding: ActSmfOnboarding,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            // A Left and a Right holding false both count as failure. A Right must hold a Boolean
            // or the cast throws, and a value that is neither Left nor Right is ignored.
            0 -> when (value) {
                is Left -> onboarding.handleConnectionFailure()
                is Right -> {
                    if (value.value as Boolean) {
                        onboarding.showFragment(CustomNameFragment(), CustomNameFragment::class.java.name, true)
                    } else {
                        onboarding.handleConnectionFailure()
                    }
                }
            }
            1 -> {
                onboarding.connectionState = SelretraConnectionState.CONNECTING_HOME_NETWORK
                IntentFilter().addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                onboarding.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            else -> (value as AlertDialog.Builder).run {
                setTitle(onboarding.getString(2131954568))
                setMessage(onboarding.getString(2131954566))
                setPositiveButton(onboarding.getString(2131954567), WifiStateHandler(onboarding, 1))
            }
        }
    }
}
