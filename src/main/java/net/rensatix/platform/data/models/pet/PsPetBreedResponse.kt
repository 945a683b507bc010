package net.rensatix.platform.data.models.pet

/**
 * Response for fetching pet breeds.
 */
data class PsPetBreedResponse(

    var data: ArrayList<PsModelPetBreed> = ArrayList()

)
