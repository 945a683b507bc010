/*
 * Loads override data for one door thing and feeds the results into an RxJava emitter. With kind
 * 1, usually set through the secondary constructor, it takes a smart-override response, then
 * resets or stores it through the repository DAO before emitting and completing. With any other
 * kind it ignores its input and runs a raw Room query for the stored smart override (kind 0) or
 * standard override, saving the row in the shared result holder and emitting it. The holder lets a
 * later response be compared with the stored value, so an unchanged override is neither written
 * nor emitted.
 */
package app.devices

import androidx.room.util.getColumnIndexOrThrow

import android.database.Cursor
import app.data.dao.CsdDoorModeDao
import app.data.dao.CsdSmartOverrideDao
import app.db.room.QueryStatement
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.prirobex.PsCSDAccess
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverride
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverrideResponse
import net.rensatix.platform.data.models.prirobex.PsCSDStandardOverride
import app.db.util.CursorQueries

class OverrideLoader(private val resultHolder: Ref.ObjectRef<Any?>, private val owner: DoorRepository, private val thingName: String, private val emitter: ObservableEmitter<Any>, private val kind: Int) : Consumer<Any> {

    constructor(emitter: ObservableEmitter<Any>, thingName: String, resultHolder: Ref.ObjectRef<Any?>, owner: DoorRepository) : this(resultHolder, owner, thingName, emitter, 1)

    override fun accept(it: Any) {
        if (kind != 1) {
            // For these kinds the incoming value is only a trigger for the database read.
            queryOverride(it)
            return
        }
        val thing = thingName
        val repo = owner
        val holder = resultHolder
        val obs = emitter
        val override = PsCSDSmartOverrideResponse::class.java.cast(it)
        val smartOverride = override.psCSDSmartOverride
        val accessType = smartOverride?.access
        // accessType is null both when the response has no override and when the override has no
        // access; when access is present but the holder already equals the response, nothing is
        // written or emitted and the emitter is left open.
        if (accessType == null) {
            // If no access is set then reset access state
            val smartOverrideReset = PsCSDSmartOverride(thing, null)
            repo.smartDao.updateAccessState(thing)
            obs.onNext(smartOverrideReset)
            obs.onComplete()
        } else if (holder.element != smartOverride) {
            // Save on persistent layer and update
            repo.smartDao.insertSmartOverride(smartOverride!!)
            obs.onNext(smartOverride)
            obs.onComplete()
        }
    }

    // Reads the stored override for the thing (smart for kind 0, standard otherwise),
    // remembers it and publishes it when one exists
    fun queryOverride(it: Any) {
        val thing = thingName
        val repo = owner
        val holder = resultHolder
        val obs = emitter
        var result: Any? = null
        when (kind) {
            0 -> {
                val dao = repo.smartDao as CsdSmartOverrideDao
                // The statement has one bind slot, and the thing name is bound at index 1 rather
                // than put into the SQL text.
                val query = QueryStatement.acquire(1, "SELECT * FROM csd_smart WHERE thingName = ?")
                query.bindString(1, thing)
                val db = dao.__db
                db.assertNotSuspendingTransaction()
                val cursor: Cursor = CursorQueries.query(db, query)
                try {
                    val thingNameIndex = getColumnIndexOrThrow(cursor, "thingName")
                    val accessIndex = getColumnIndexOrThrow(cursor, "access")
                    // Only the first matching row is read, and with no row the result stays null.
                    if (cursor.moveToFirst()) {
                        val name = cursor.getString(thingNameIndex)
                        // A NULL access column becomes a null access without calling the
                        // converter.
                        val accessValue: Int? = if (cursor.isNull(accessIndex)) null else cursor.getInt(accessIndex)
                        var access: PsCSDAccess? = null
                        if (accessValue != null) {
                            access = dao.__psAccessTypeConverter.toPsCSDAccessType(accessValue)
                        }
                        result = PsCSDSmartOverride(name, access)
                    }
                } finally {
                    // This runs even when reading throws, so the cursor is always closed and the
                    // statement released.
                    cursor.close()
                    query.release()
                }
            }
            else -> {
                val dao = repo.standardDao as CsdDoorModeDao
                val query = QueryStatement.acquire(1, "SELECT * FROM csd_standard WHERE thingName = ?")
                query.bindString(1, thing)
                val db = dao.__db
                db.assertNotSuspendingTransaction()
                val cursor: Cursor = CursorQueries.query(db, query)
                try {
                    val thingNameIndex = getColumnIndexOrThrow(cursor, "thingName")
                    val modeIndex = getColumnIndexOrThrow(cursor, "mode")
                    if (cursor.moveToFirst()) {
                        val name = cursor.getString(thingNameIndex)
                        val modeValue: String? = if (cursor.isNull(modeIndex)) null else cursor.getString(modeIndex)
                        // Unlike access, a NULL mode is still passed to the converter, as null.
                        val mode = dao.__doorModeConverter.toDoorMode(modeValue)
                        result = PsCSDStandardOverride(name, mode)
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        }
        // The holder is overwritten even with null, so a missing row clears a value read earlier,
        // and this path never completes the emitter.
        holder.element = result
        if (result != null) {
            obs.onNext(result)
        }
    }

}
