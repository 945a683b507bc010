package app.petsstate

/** The GPSB pets tab before its collars have loaded. */
object EmptyPetsState
