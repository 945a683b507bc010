package app.flowmap

/**
 * Formats an entry as two spaces, the key label, " = " and the value. A null value prints as
 * "null".
 */
class MapEntryFormatter private constructor() : (Map.Entry<MapKey<*, Any?>, Any?>) -> String {
    override fun invoke(entry: Map.Entry<MapKey<*, Any?>, Any?>): String {
        return StringBuilder().apply {
            append("  ")
            append((entry.key as MapKey<*, Any?>).label)
            append(" = ")
            append(entry.value)
        }.toString()
    }

    companion object {
        val instance: MapEntryFormatter = MapEntryFormatter()
    }
}
