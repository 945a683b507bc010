package app.collar.viewdata

/** Progress of setting up a pet's collar: running until Done. */
enum class PetCollarLoading {
    Loading,
    Done,
}
