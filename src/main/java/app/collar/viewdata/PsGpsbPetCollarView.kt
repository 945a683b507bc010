package app.collar.viewdata

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

/** The collar being set up, and the collars its pet already has. */
data class PsGpsbPetCollarView(val collar: PsGpsbPetCollar?, val petCollars: List<PsGpsbPetCollar>)
