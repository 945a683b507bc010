/*
 * Error callback that passes every Throwable it receives to PsBaseViewModel.recordException and
 * returns nothing.
 */
package app.zallelia.details

import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.PsGpsbPetDetailsViewModel

internal class PetDetailsErrorHandler(
    private val viewModel: PsGpsbPetDetailsViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        PsBaseViewModel.recordException(error)
    }
    
}
