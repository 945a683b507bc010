package app.collar.viewdata

import app.dratavel.SavingFenceViewData
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

/**
 * The GPS collar's fence-saving screen: the collar being saved, the pet's collars, one row per
 * collar being written, and whether a save is running or failed.
 */
data class SavingFenceState(
    @JvmField val selectedCollar: PsGpsbPetCollar?,
    @JvmField val collars: List<PsGpsbPetCollar>,
    @JvmField val savingItems: List<SavingFenceViewData>,
    @JvmField val isBusy: Boolean,
    @JvmField val hasError: Boolean,
) {
    companion object {
        /** Copy for Java callers: each set mask bit (1, 2, 4, 8, 16 in field order) keeps the old value. */
        @JvmStatic
        fun `copy$default`(
            state: SavingFenceState,
            selectedCollar: PsGpsbPetCollar?,
            collars: List<PsGpsbPetCollar>?,
            savingItems: List<SavingFenceViewData>?,
            isBusy: Boolean,
            hasError: Boolean,
            mask: Int,
        ): SavingFenceState = SavingFenceState(
            if (mask and 1 != 0) state.selectedCollar else selectedCollar,
            if (mask and 2 != 0) state.collars else collars!!,
            if (mask and 4 != 0) state.savingItems else savingItems!!,
            if (mask and 8 != 0) state.isBusy else isBusy,
            if (mask and 16 != 0) state.hasError else hasError,
        )
    }
}
