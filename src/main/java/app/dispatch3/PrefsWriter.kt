package app.dispatch3

import android.content.SharedPreferences

/**
 * A queue of strings kept in shared preferences under [key], joined with [separator] after every
 * element (DispatchRunnable index 4 writes it).
 */
class PrefsWriter(val prefs: SharedPreferences, val key: String, val separator: String) {
    val pending: ArrayDeque<String> = ArrayDeque()
}
