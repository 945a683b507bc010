package app.pets.settings

import android.os.Bundle
import app.util3.getParcelableCompat
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import ui.gpsb.collar.PetCollarLoaded

/** The GPSB collar's icons as the collar details screen reads them. */
object PsGpsbPetCollarExt {
    /** The battery icon: charging, else high / medium / low by the collar's battery level. */
    @JvmStatic
    fun getCollarBatteryRes(collar: PsGpsbPetCollar): Int = collar.Entry().getBatteryStateRes()

    @JvmStatic
    fun isCharging(collar: PsGpsbPetCollar): Boolean = collar.isCharging

    /** The body condition of the collar's last read status ("---" when not read). */
    @JvmStatic
    fun getCollarBodyCondition(collar: PsGpsbPetCollar): String = collar.collarStatus.bodyCondition ?: "---"
}

/** The base unit's thing name in the screen's arguments (ActGpsbSettings puts it under CONST_THING_NAME). */
fun Bundle?.getThingName(): String = requireNotNull(this?.getString("CONST_THING_NAME"))

/** The collar in the screen's arguments (ActGpsbSettings puts it under PET_MODEL_KEY). */
fun Bundle?.getGpsbPetCollar(): PsGpsbPetCollar =
    requireNotNull(this?.getParcelableCompat("PET_MODEL_KEY", PsGpsbPetCollar::class.java))

/** The loaded collar (SuccessState = PetCollarLoaded), under the name the details screen reads. */
val PetCollarLoaded.status: PsGpsbPetCollar get() = petCollar
