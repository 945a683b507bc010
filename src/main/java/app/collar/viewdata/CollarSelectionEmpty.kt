package app.collar.viewdata

/** No pet has been chosen on the collar-found screen yet. */
object CollarSelectionEmpty
