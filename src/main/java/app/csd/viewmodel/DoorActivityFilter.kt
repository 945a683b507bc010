/*
 * Builds one-argument function objects for the door activity screens, where the integer kind fixed
 * at construction chooses what invoke does with its argument. The companion holds one shared
 * instance for each kind. invoke casts the argument to the type that its kind expects, so a wrong
 * argument type throws ClassCastException. It returns a pet identity, a new sorted list, or a new
 * filtered list.
 */
package app.csd.viewmodel

import app.util.PetUtils
import app.util3.TimeUtilsKt
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity
import net.rensatix.platform.data.models.pet.PsModelPet
import java.util.Calendar
import java.util.Date

// Shared functions used by the CSD door activity screens.
// 0: maps a pet through PetUtils.identityOf
// 1: sorts door activities with DoorActivityComparator
// other: keeps door activities from the last 24 hours
internal class DoorActivityFilter(
    private val kind: Int
) : (Any?) -> Any? {
    companion object {
        val petIdentity: DoorActivityFilter = DoorActivityFilter(0)
        val sortedActivities: DoorActivityFilter = DoorActivityFilter(1)
        val recentDoorActivityFilter: DoorActivityFilter = DoorActivityFilter(2)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val pet = p1 as PsModelPet
            PetUtils.identityOf(pet, "it")
        }
        1 -> {
            val events = p1 as List<*>
            events.sortedWith(DoorActivityComparator(1))
        }
        else -> {
            val events = (p1 as List<*>).filter { event ->
                val doorActivity = event as PsCSDDoorActivity
                val eventTime = TimeUtilsKt.parseDateOrNowWithDefaults(
                    2,
                    doorActivity.timestamp,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    null
                )
                val calendar = Calendar.getInstance()
                val currentTime = Date()
                calendar.add(11, -24)
                // An event is kept when at most 86400 seconds (24 hours) lie between its parsed
                // time and now. Integer division drops the milliseconds: 86,400,999 ms gives 86400
                // seconds and the event is kept. A timestamp in the future gives a negative value
                // and is also kept.
                val msElapsed = currentTime.time - eventTime.time
                val secondsElapsed = msElapsed / 1000
                secondsElapsed <= 86400
            }
            events
        }
    }
}
