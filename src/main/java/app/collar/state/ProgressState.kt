package app.collar.state

/** Asks the correction screen to show or hide its progress indicator. */
data class ProgressState(val showProgress: Boolean) : UiState
