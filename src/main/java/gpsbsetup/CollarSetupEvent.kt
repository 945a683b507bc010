package gpsbsetup

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

/** The collar-setup screen's state once the collar is set up (with its pet, when one was assigned). */
data class CollarSetupEvent(val collar: PsGpsbPetCollar)
