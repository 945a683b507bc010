package settings

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.settings.Settings
import org.json.JSONObject

/** Reads the crash reporter's settings from their JSON form. */
interface SettingsProvider {
    fun parseSettings(host: CurrentTimeProvider, json: JSONObject): Settings
}
