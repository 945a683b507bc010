package device.setup

import app.collar.state.PetsState
import net.rensatix.platform.data.models.pet.PsModelPet

/** The pet step's current choice: the pet tapped in the list, or null once it is tapped again. */
data class PetSelection(val pet: PsModelPet?) : PetsState
