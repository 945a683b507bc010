package app.boundary

/** Makes a new, empty map (the object constructor a deserializer uses for a map type). */
interface MapFactory {
    fun o(): Any
}
