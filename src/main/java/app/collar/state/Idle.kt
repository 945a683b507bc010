package app.collar.state

/** The correction screen waits for the user: no message to show. */
object Idle : UiState
