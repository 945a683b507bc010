package belnelix.onboarding

import android.os.Bundle
import android.os.Parcelable
import app.base2.BaseFragment
import app.util3.getParcelableFromBundle
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

/** The Bluetooth error step is a bottom sheet, like the location error one (ActScfOnboarding holds it as fragmentHost). */
typealias BaseBluetoothFragment = app.base2.BaseDialogFragment

/** The names the litter box's setup steps give their base: each is the app's Hilt BaseFragment. */
typealias BaseScreenFragment = BaseFragment
typealias ReprovisioningBaseFragment = BaseFragment
typealias WifiScanState = BaseFragment

/** A litter box setup step whose host, the setup activity, moves the flow on. */
abstract class BaseOnboardingFragment : BaseFragment() {
    /** Null when the step is detached or hosted elsewhere. */
    val listener: ActScfOnboarding?
        get() = activity as? ActScfOnboarding

    fun goBack() {
        listener?.goBack()
    }
}

/** A setup step about the Wi-Fi network, which it takes from its arguments under [getParameter]. */
abstract class BaseWifiFragment : BaseOnboardingFragment() {
    fun getParameter(): String = "args_manual_network"
}

/** getParcelableFromBundle under the name the Wi-Fi steps read their network with. */
inline fun <reified T : Parcelable> Bundle.getParcelableCompatX(key: String): T? = getParcelableFromBundle(key)
