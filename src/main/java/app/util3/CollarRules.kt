package app.util3

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

/** A pet can take a second collar when it has exactly one. */
fun canSetUpSecondCollar(petCollars: List<PsGpsbPetCollar>): Boolean = petCollars.size == 1
