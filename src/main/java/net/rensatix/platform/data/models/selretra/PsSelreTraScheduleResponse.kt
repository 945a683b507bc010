/*
 * Wraps a mutable list of schedule entries; the no-argument constructor starts it empty.
 */
package net.rensatix.platform.data.models.selretra

import java.util.ArrayList

data class PsSelreTraScheduleResponse(
    var schedule: ArrayList<PsSelreTraSchedule>
) {
    constructor() : this(
        schedule = arrayListOf()
    )
}
