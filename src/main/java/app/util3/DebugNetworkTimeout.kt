package app.util3

import app.prefs.AppPreferences

/** Key of the smart door's debug request timeout (ms), set on the debug options screen. */
private const val PREF_DEBUG_REQUEST_NETWORK_TIMEOUT = "PREF_CSD_DEBUG_REQUEST_NETWORK_TIMEOUT"

/** True once a debug request timeout was stored. */
fun hasDebugNetworkTimeout(): Boolean = AppPreferences.preferences().contains(PREF_DEBUG_REQUEST_NETWORK_TIMEOUT)

/** The stored debug request timeout in ms, or -1 when none is stored. */
fun getDebugNetworkTimeout(): Long = AppPreferences.preferences().getLong(PREF_DEBUG_REQUEST_NETWORK_TIMEOUT, -1L)
