/*
 * Wraps a list of PsMember under data, and the no-argument constructor starts it empty.
 */
package net.rensatix.platform.data.models.rensatix

import java.util.ArrayList

data class PsMemberResponse(var data: ArrayList<PsMember>) {

    @Suppress("unused")
    constructor() : this(ArrayList())
}
