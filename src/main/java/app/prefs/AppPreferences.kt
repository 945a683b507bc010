package app.prefs

import android.content.SharedPreferences
import app.lte.fence.DashboardStep
import app.lte.fence.GuidedTourState
import net.rensatix.platform.data.models.PsCollarType

/**
 * The app's preference stores. PsApplication sets the plain store at start, then the encrypted
 * one where the platform can build it. Readers that prefer the encrypted store fall back to the
 * plain one.
 */
object AppPreferences {

    private const val PREF_AUTHENTICATED = "PREF_AUTHENTICATED"
    private const val PREF_IS_IOT_POLICY_ATTACHED = "PREF_IS_IOT_POLICY_ATTACHED"
    private const val PREF_SHOULD_SEND_PUSH_TOKEN = "PREF_SHOULD_SEND_PUSH_TOKEN"
    private const val PREF_USER_EMAIL = "PREF_USER_EMAIL"
    private const val PREF_TIME_FORMAT_24_HOUR = "PREF_TIME_FORMAT_24_HOUR"
    private const val PREF_GPSB_COLLAR_TYPE = "PREF_GPSB_COLLAR_TYPE"
    private const val PREF_GUIDED_TOUR_STEPS = "PREF_GUIDED_TOUR_STEPS"
    private const val PREF_SESSION_VALID = "PREF_SESSION_VALID"
    private const val PREF_DEVICE_LOCALE_UPDATE_PENDING = "PREF_DEVICE_LOCALE_UPDATE_PENDING"

    /** The plain store (Context.MODE_PRIVATE). */
    @JvmStatic
    lateinit var sharedPreferences: SharedPreferences

    /** The encrypted store; null below API 23 or when building it failed. */
    @JvmField
    var encryptedPreferences: SharedPreferences? = null

    // Each of these names hands out the plain store; callers differ only in the name they use.
    @JvmStatic fun get(): SharedPreferences = sharedPreferences
    @JvmStatic fun preferences(): SharedPreferences = sharedPreferences
    @JvmStatic fun prefs(): SharedPreferences = sharedPreferences
    @JvmStatic fun sharedPreferences(): SharedPreferences = sharedPreferences
    @JvmStatic fun getPreferences(): SharedPreferences = sharedPreferences
    @JvmStatic fun getPrefs(): SharedPreferences = sharedPreferences
    @JvmStatic fun getGroupPreferences(): SharedPreferences = sharedPreferences
    @JvmStatic fun getSessionPreferences(): SharedPreferences = sharedPreferences
    @JvmStatic fun getDevicePreferences(): SharedPreferences = sharedPreferences

    /** Applies the edits of [block] to the plain store. */
    @JvmStatic
    fun setPreferences(block: (SharedPreferences.Editor) -> Unit) {
        val editor = sharedPreferences.edit()
        block(editor)
        editor.apply()
    }

    private fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    // Signed in: set on login, cleared on logout.
    @JvmStatic fun isAuthenticated(): Boolean = sharedPreferences.getBoolean(PREF_AUTHENTICATED, false)
    @JvmStatic fun isOnboarded(): Boolean = isAuthenticated()
    @JvmStatic val isLoggedIn: Boolean get() = isAuthenticated()
    @JvmStatic val isEnabled: Boolean get() = isAuthenticated()
    @JvmStatic fun setLoggedOut(loggedOut: Boolean) = putBoolean(PREF_AUTHENTICATED, !loggedOut)

    // The IoT policy of this device: attached once the MQTT connection is up; a new session or a
    // failed connection clears it, so the next connection attaches it again.
    @JvmStatic fun setConnected(connected: Boolean) = putBoolean(PREF_IS_IOT_POLICY_ATTACHED, connected)
    @JvmStatic fun setEnabled(enabled: Boolean) = putBoolean(PREF_IS_IOT_POLICY_ATTACHED, enabled)
    @JvmStatic fun setAuthenticated(authenticated: Boolean) = putBoolean(PREF_IS_IOT_POLICY_ATTACHED, authenticated)

    /** A new push token waits to be sent with the account's next token upload. */
    @JvmStatic fun setTokenSent(pending: Boolean) = putBoolean(PREF_SHOULD_SEND_PUSH_TOKEN, pending)

    /** Whether both the session token and the group id are known. */
    @JvmStatic fun setValid(valid: Boolean) = putBoolean(PREF_SESSION_VALID, valid)

    @JvmStatic fun setLocaleUpdatePending(pending: Boolean) = putBoolean(PREF_DEVICE_LOCALE_UPDATE_PENDING, pending)

    @JvmStatic val userEmail: String? get() = sharedPreferences.getString(PREF_USER_EMAIL, null)

    @JvmStatic val use24HourFormat: Boolean get() = sharedPreferences.getBoolean(PREF_TIME_FORMAT_24_HOUR, false)

    // The collar type chosen during GPSB onboarding.
    @JvmStatic
    val collarType: PsCollarType?
        get() = sharedPreferences.getString(PREF_GPSB_COLLAR_TYPE, null)
            ?.let { name -> PsCollarType.values().firstOrNull { it.name == name } }

    @JvmStatic fun current(): PsCollarType? = collarType

    @JvmStatic
    fun saveCollarType(type: PsCollarType) {
        sharedPreferences.edit().putString(PREF_GPSB_COLLAR_TYPE, type.name).apply()
    }

    @JvmStatic
    fun clearCollarType() {
        sharedPreferences.edit().remove(PREF_GPSB_COLLAR_TYPE).apply()
    }

    // The guided tour steps already reached, kept by name.
    @JvmStatic
    fun getSteps(): Set<DashboardStep> =
        (sharedPreferences.getStringSet(PREF_GUIDED_TOUR_STEPS, null) ?: emptySet())
            .mapNotNull { name -> DashboardStep.values().firstOrNull { it.name == name } }
            .toSet()

    @JvmStatic fun completedTourSteps(): Set<DashboardStep> = getSteps()

    @JvmStatic
    fun saveGuidedTourState(state: GuidedTourState) {
        val names = getSteps().mapTo(LinkedHashSet()) { it.name }
        names.add(state.type.name)
        sharedPreferences.edit().putStringSet(PREF_GUIDED_TOUR_STEPS, names).apply()
    }
}
