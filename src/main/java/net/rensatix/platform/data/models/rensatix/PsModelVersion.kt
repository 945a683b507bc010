/*
 * Holds an os name, a version string and a validity flag.
 */
package net.rensatix.platform.data.models.rensatix

data class PsModelVersion(
    var os: String,
    var version: String,
    var isValid: Boolean
)
