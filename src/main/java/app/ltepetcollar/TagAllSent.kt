package app.ltepetcollar

import app.collar.state.PetsState

/** Pets state of the collar-to-pet step: the request for all of the collar's pet tags has been sent. */
object TagAllSent : PetsState
