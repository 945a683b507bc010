package callbacks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.zallelia.screens.SettingsInjectingBase

/** Injects the GPSB settings activity once its context is available; [kind] names the caller. */
class ContextReadyListener(private val activity: SettingsInjectingBase, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
