/*
 * Holds a list of pet-product relations, defaulting to an empty list.
 */
package net.rensatix.platform.data.models.pet

data class PsPetProductResponse(

    var petProducts: ArrayList<PsPetProduct> = ArrayList()

)
