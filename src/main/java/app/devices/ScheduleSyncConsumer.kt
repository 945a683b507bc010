/*
 * Keeps the stored schedule events for one door in step with the server and emits them, paired
 * with their pet profiles, as Success values. A mode-0 instance reads the store, places the list
 * in a shared reference and emits it. A mode-1 instance then compares a server response against
 * that list, rewrites the store only on a change, emits and completes. Mode 1 therefore needs mode
 * 0 to have filled the reference first.
 */
package app.devices

import app.network.Success
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEventListResponse
import java.util.TimeZone

// Mode 0 loads the cached schedules; mode 1 replaces the cache when the server list differs
class ScheduleSyncConsumer : Consumer<Any> {
    val mode: Int
    val repository: DoorRepository
    val list: Ref.ObjectRef<Any?>
    val timeZone: TimeZone
    val doorId: String
    val emitter: ObservableEmitter<Any>


    /**
     * The constructor called sets the mode: a repository-first argument order gives mode 1, and a
     * list-first order gives mode 0.
     */
    constructor(
        repository: DoorRepository,
        list: Ref.ObjectRef<Any?>,
        timeZone: TimeZone,
        doorId: String,
        emitter: ObservableEmitter<Any>
    ) {
        this.mode = 1
        this.repository = repository
        this.list = list
        this.timeZone = timeZone
        this.doorId = doorId
        this.emitter = emitter
    }

    constructor(
        list: Ref.ObjectRef<Any?>,
        repository: DoorRepository,
        doorId: String,
        timeZone: TimeZone,
        emitter: ObservableEmitter<Any>
    ) {
        this.mode = 0
        this.list = list
        this.repository = repository
        this.doorId = doorId
        this.timeZone = timeZone
        this.emitter = emitter
    }

    override fun accept(it: Any) {
        when (mode) {
            0 -> {
                // The argument is ignored here, and the emitter is not completed, so a later
                // emission can still follow.
                val cachedSchedules = DoorRepository.mapTimeZones(repository, repository.scheduleDao.getByThingName(doorId), timeZone)
                list.`element` = cachedSchedules
                val petProfiles = DoorRepository.mapSchedulePetProfiles(repository, cachedSchedules)

                emitter.onNext(Success(Pair(list.`element`, petProfiles)))

            }
            else -> {
                val response = it as PsCSDScheduleEventListResponse
                val cachedSchedules = DoorRepository.mapTimeZones(repository, list.`element` as List<PsCSDScheduleEvent>, timeZone)
                val receivedSchedules = DoorRepository.mapTimeZones(repository, response.scheduleEventList, timeZone)
                // Both lists are mapped to the same time zone before they are compared. An equal
                // result emits nothing and leaves the store untouched.
                if (cachedSchedules != receivedSchedules) {
                    val scheduleDao = repository.scheduleDao
                    scheduleDao.deleteByThingName(doorId)
                    scheduleDao.insertAll(receivedSchedules)

                    // The list is read again from the store after the delete and insert, so the
                    // emitted list is exactly what was stored.
                    val updatedSchedules = DoorRepository.mapTimeZones(repository, scheduleDao.getByThingName(doorId), timeZone)
                    val petProfiles = DoorRepository.mapSchedulePetProfiles(repository, updatedSchedules)

                    emitter.onNext(Success(Pair(updatedSchedules, petProfiles)))
                    emitter.onComplete()
                }

            }

        }
    }
}
