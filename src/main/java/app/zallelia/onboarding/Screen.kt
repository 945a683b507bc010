package app.zallelia.onboarding

import com.google.gson.Gson

/** Argument keys of the GPSB onboarding steps. */
object Screen {
    /** The Wi-Fi network handed to the credentials step, as JSON. */
    const val ARGUMENT_WIFI_DEVICE = "ARGUMENT_WIFI_DEVICE"
}

/** The value stored as JSON by [toJson], or null when there is none. */
inline fun <reified T : Any> deserializeFromJson(json: String?): T? =
    json?.let { Gson().fromJson(it, T::class.java) }

/** This value as JSON, for a fragment argument. */
fun Any.toJson(): String = Gson().toJson(this)
