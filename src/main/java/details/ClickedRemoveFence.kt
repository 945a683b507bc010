package details

import app.fences.state.FenceNameState

/** The remove button of the fence details was pressed for the fence named [fenceName]. */
data class ClickedRemoveFence(val fenceName: String) : FenceNameState
