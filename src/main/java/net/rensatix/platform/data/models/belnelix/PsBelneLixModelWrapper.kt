/*
 * Wraps a mutable list of PsBelneLixModel records, which has no default.
 */
package net.rensatix.platform.data.models.belnelix

data class PsBelneLixModelWrapper(
    val psBelneLixModelWrapper: ArrayList<PsBelneLixModel>
)
