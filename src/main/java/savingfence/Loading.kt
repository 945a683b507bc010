package savingfence

import collar.support.ViewState

/** The select-collars screen is loading; with [showRefresh] the swipe refresh shows it, else the progress bar. */
data class Loading(val showRefresh: Boolean) : ViewState
