package app.petsstate

/** The GPS base has no boundary yet (PsGpsbPetsViewModel.petsState). */
object NoBoundaryPetsState
