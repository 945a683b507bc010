/*
 * A reducer that replaces the map screen state inside a HomeMapViewState. Kind 0 sets
 * LoadedMapState(false) and any other kind sets LoadedMapState(true).
 */
package app.lte.fence

class MapStateReducer(private val kind: Int) : (HomeMapViewState, LoadedMapState) -> HomeMapViewState {

    override fun invoke(p1: HomeMapViewState, p2: LoadedMapState): HomeMapViewState = reduce(p1, p2)

    /**
     * The result depends only on kind and mapState. For example, MAP_SCREEN_OFF given
     * LoadedMapState(true) still yields false.
     */
    fun reduce(mapState: HomeMapViewState, mapScreenState: LoadedMapState): HomeMapViewState {
        when (kind) {
            0 -> {
                return HomeMapViewState.`copy$default`(mapState, LoadedMapState(false), null, null, null, null, false, 0, 94)
            }
            else -> {
                return HomeMapViewState.`copy$default`(mapState, LoadedMapState(true), null, null, null, null, false, 0, 126)
            }
        }
    }

    companion object {
        val MAP_SCREEN_OFF = MapStateReducer(0)
        val MAP_SCREEN_ON = MapStateReducer(1)
    }
}
