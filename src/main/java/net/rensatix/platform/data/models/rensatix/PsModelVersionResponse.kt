/*
 * Wraps a list of PsModelVersion, and the no-argument constructor starts it empty.
 */
package net.rensatix.platform.data.models.rensatix

import java.util.ArrayList

data class PsModelVersionResponse(var versionList: ArrayList<PsModelVersion>) {

    @Suppress("unused")
    constructor() : this(ArrayList())
}
