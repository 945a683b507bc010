package app.fence.search

/** What the user has left open on the fence screen: NONE, or a dialog (the screen state's dialogState) awaiting an answer. */
enum class EditAction { NONE, DIALOG_OPEN }

/** The fence being drawn with its undo history, as the fence screen reads it. */
typealias FenceDrawingState = MapFenceState

/** The address search of the fence screen. */
typealias PlaceSearchState = SearchAddressState

/** The outline of the fence being drawn; EMPTY = no fence yet. */
object FenceOutline {
    @JvmField
    val EMPTY: Fence = NoFence.INSTANCE
}
