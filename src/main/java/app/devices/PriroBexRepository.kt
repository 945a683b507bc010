/*
 * Declares the door operations the door screens call. Renaming and time-zone changes reply with a
 * product response. Schedule events can be created and deleted. The door's product and activity
 * come as live data, and schedules and door info come as streams. Every call is keyed by the
 * door's thing name.
 */
package app.devices

import app.db.room.DashboardLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.TimeZone
import net.rensatix.platform.data.models.prirobex.PsCSDAccess
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.prirobex.PsCSDProductPreferences
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse

/** What the door screens ask of the door repository. */
interface PriroBexRepository {
    fun updateDoorName(thingName: String, preferences: PsCSDProductPreferences?, name: String): Single<PsCSDProductResponse>

    fun updateDoorTimeZone(thingName: String, zone: TimeZone): Single<PsCSDProductResponse>

    fun deleteScheduleEvent(scheduleId: String, thingName: String): Single<*>

    /**
     * All fields of one schedule event go in one call, together with the door's zone and the ids
     * of the pets it applies to.
     */
    fun createSchedule(
        title: String,
        scheduleId: String,
        thingName: String,
        isEnabled: Boolean,
        dayOfWeek: String,
        startTime: String,
        access: PsCSDAccess,
        zone: TimeZone,
        petIds: List<String>
    ): Single<Any>

    fun observeDoorActivity(thingName: String): DashboardLiveData<*>

    fun observeProduct(thingName: String): DashboardLiveData<PsCSDProduct?>

    fun getSchedules(thingName: String): Observable<*>

    fun fetchDoorInfo(thingName: String): Single<*>
}
