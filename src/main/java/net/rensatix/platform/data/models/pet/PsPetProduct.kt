package net.rensatix.platform.data.models.pet

/**
 * Relation between a pet and a product.
 *
 * Example JSON String:
 * [
 *   {
 *     "productType": "fob",
 *     "groupId": "00000000-0000-0000-0000-000000000001",
 *     "petId": "00000000-0000-0000-0000-000000000002",
 *     "relationType": "owner",
 *     "productId": "CC00000000"
 *   }
 * ]
 */

data class PsPetProduct(

    /** The type of the pet product. */
    var productType: String = "",

    var groupId: String = "",

    /** PetId is the pet Id property found in the PsModelPet object class */
    var petId: String = "",

    /** Relationship between the pet and the product. */
    var relationType: String = "",

    /** The pet product's id. */
    var productId: String = ""
)
