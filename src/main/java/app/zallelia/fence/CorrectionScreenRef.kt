package app.zallelia.fence

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

/** The fence tab's openChangeCorrectionScreen as the alert list's click callback (AlertAdapter). */
class CorrectionScreenRef(private val fragment: GpsbFenceFragment) : (PsGpsbPetCollar) -> Unit {
    override fun invoke(collar: PsGpsbPetCollar) = fragment.openChangeCorrectionScreen(collar)
}
