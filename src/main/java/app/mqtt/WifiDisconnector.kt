/*
 * Asks the application context's WifiManager to disconnect. When that call returns false, it
 * records DisconnectError with Crashlytics instead of throwing.
 */
package app.mqtt

import android.content.Context
import android.net.wifi.WifiManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

object WifiDisconnector {
    fun disconnect2(context: Context) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.disconnect()) {
            FirebaseCrashlytics.getInstance().recordException(DisconnectError)
        }
    }
}
