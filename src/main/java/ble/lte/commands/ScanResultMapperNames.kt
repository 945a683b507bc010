package ble.lte.commands

import app.devices.GpsbProductRepository
import app.devices.OtaUpdateTask
import net.rensatix.platform.viewmodels.gpsb.home.fence.PsGpsbFenceViewModel
import net.rensatix.platform.viewmodels.gpsb.home.pets.PsGpsbPetsViewModel

// Names ScanResultMapper's GPSB kinds (15 and the pets kind) read, handed on to what the classes hold.

/** The repository the fence view model was given. */
val PsGpsbFenceViewModel.gpsbRepository: OtaUpdateTask get() = repo

/** The repository the pets view model was given. */
val PsGpsbPetsViewModel.gpsbRepository: OtaUpdateTask get() = repo

/** The collars of the GPSB product [thingName]: the local rows, refreshed from the API. */
fun GpsbProductRepository.observeById(thingName: String) = observePetCollars(thingName)

/**
 * Kind 14's ownership test (imported there as CommonUtils): a schedule event belongs to the door product whose
 * thing name kind 14 is given; the others are listed after it and flagged.
 */
object ScheduleOwnership {
    fun isOwnedBy(event: net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent, thingName: String): Boolean =
        event.thingName == thingName
}
