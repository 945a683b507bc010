/*
 * Formats one preferences entry as an indented line: two spaces, the key name, " = ", then the
 * value. For example, key "mode" with value 3 becomes "  mode = 3", and a null value prints as
 * "null".
 */
package app.flowmap

import androidx.datastore.preferences.core.Preferences

class MapEntryFormatter private constructor() : (Map.Entry<Preferences.Key<*>, Any?>) -> String {
    override fun invoke(entry: Map.Entry<Preferences.Key<*>, Any?>): String {
        return StringBuilder().apply {
            append("  ")
            append(entry.key.name)
            append(" = ")
            append(entry.value)
        }.toString()
    }

    companion object {
        /**
         * One shared instance, since the formatter holds no state.
         */
        val instance: MapEntryFormatter = MapEntryFormatter()
    }
}
