/*
 * Holds one rake count for a product on a date. Its properties are read-only and have no defaults.
 */
package net.rensatix.platform.data.models.belnelix

data class PsProductRakeCount(val date: String, val thingName: String, val value: Int)
