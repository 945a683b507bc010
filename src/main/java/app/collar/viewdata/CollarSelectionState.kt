package app.collar.viewdata

import net.rensatix.platform.data.models.pet.PsModelPet

/** The pet chosen on the collar-found screen, or null once the choice is cleared. */
data class CollarSelectionState(val selectedPet: PsModelPet?)
