package app.collar.state

/** Location services or Bluetooth are off, so the correction cannot be sent to the collar. */
object ServicesDisabled : UiState
