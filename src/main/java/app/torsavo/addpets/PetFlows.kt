package app.torsavo.addpets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3AddPetsViewModel

/** [pet] as the view model's pet list holds it now and after each change (null once it is gone). */
fun PsScf3AddPetsViewModel.petFlow(pet: PsModelPet): Flow<PsModelPet?> =
    allPets.map { pets -> (pets as List<*>).filterIsInstance<PsModelPet>().firstOrNull { it.petId == pet.petId } }
