package app.petsstate

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

/** The pets' collars the list shows (PsGpsbPetsViewModel.petsState). */
data class PetsListState(val collars: List<PsGpsbPetCollar>)
