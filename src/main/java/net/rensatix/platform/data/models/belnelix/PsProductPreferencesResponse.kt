/*
 * Wraps a list of product preferences, which defaults to empty rather than null.
 */
package net.rensatix.platform.data.models.belnelix

data class PsProductPreferencesResponse(
    var productPreferences: ArrayList<PsProductPreferences> = arrayListOf()
)
