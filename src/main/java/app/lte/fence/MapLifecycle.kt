package app.lte.fence

/** What the home's map state does when its map view goes: DESTROYED turns the map screen off. */
object MapLifecycle {
    @JvmField
    val DESTROYED: MapStateReducer = MapStateReducer.MAP_SCREEN_OFF
}
