/*
 * Collects activity records; the no-argument constructor starts with an empty list that the
 * deserializer appends to.
 */
package net.rensatix.platform.data.models.selretra

import java.util.ArrayList

data class PsSelreTraActivityResponse(
        var activity: ArrayList<PsSelreTraActivity>
) {
        constructor() : this(ArrayList())
}
