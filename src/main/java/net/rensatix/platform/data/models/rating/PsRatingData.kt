/*
 * Mutable per-thing status flags plus a promptTime Long, all required at construction.
 */
package net.rensatix.platform.data.models.rating

data class PsRatingData(
     var thingName: String,
     var completedBefore: Boolean,
     var noError: Boolean,
     var isProductOnline: Boolean,
     var promptTime: Long
)
