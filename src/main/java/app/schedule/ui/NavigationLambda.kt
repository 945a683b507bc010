package app.schedule.ui

import android.content.Intent
import android.provider.Settings
import app.base2.BaseMqttActivity

// mode 0 opens the system settings, the other modes return a value taken from the host
class NavigationLambda(private val host: BaseMqttActivity, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                host.startActivity(Intent(Settings.ACTION_SETTINGS))
                // Returns Unit so every branch yields a value, and mode 0 only opens the settings
                // screen.
                Unit
            }
            1 -> host.provideValue()
            else -> host.liveData
        }
    }
}
