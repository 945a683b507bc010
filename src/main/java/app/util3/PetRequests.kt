package app.util3

import com.google.gson.JsonArray
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsModelPet

/** The pet-to-product links for [pets] on the thing [thingName] of [productType] (addPetsToProduct's body). */
fun buildPetRequests(pets: List<PsModelPet>, thingName: String, productType: PsProductType): JsonArray =
    PetRequestBuilders.buildPetRelationsForThing(thingName, productType.productIdentifier, ArrayList(pets))
