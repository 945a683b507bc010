/*
 * Holds a list of pets under data, defaulting to an empty list.
 */
package net.rensatix.platform.data.models.pet

data class PsPetResponse(
    var data: ArrayList<PsModelPet> = ArrayList()
)
