/*
 * Holds one pet under a data field of a response body.
 */
package net.rensatix.platform.data.models.pet

data class PsPetCreatedResponse constructor(
    var data: PsModelPet
)
