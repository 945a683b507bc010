/*
 * Holds one thing's replenishment dates, paused flag, slot, quantity on hand and numeric status.
 */
package net.rensatix.platform.data.models.amazonDrs

data class Attributes(
    val expectedReplenishmentDate: String,
    val lastOrderDate: String,
    val paused: Boolean,
    val thingName: String,
    val asin: String,
    val slotId: String,
    val totalQuantityOnHand: Int,
    val status: Int
)
