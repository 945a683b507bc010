package app.lte.fence

/**
 * p2 is ignored. Kind 0 turns the map screen off and clears userHasMovedCamera; any other kind
 * turns it on and leaves that flag alone.
 */
class MapStateReducer(private val kind: Int) : (HomeMapViewState, LoadedMapState) -> HomeMapViewState {

    override fun invoke(p1: HomeMapViewState, p2: LoadedMapState): HomeMapViewState = reduce(p1, p2)

    fun reduce(mapState: HomeMapViewState, mapScreenState: LoadedMapState): HomeMapViewState {
        when (kind) {
            0 -> {
                return mapState.copy(mapScreenState = LoadedMapState(false), userHasMovedCamera = false)
            }
            else -> {
                return mapState.copy(mapScreenState = LoadedMapState(true))
            }
        }
    }

    companion object {
        val MAP_SCREEN_OFF = MapStateReducer(0)
        val MAP_SCREEN_ON = MapStateReducer(1)
    }
}
