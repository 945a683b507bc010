package app.dispatch3

import android.database.sqlite.SQLiteDatabase
import builders.ResultBuilder
import camera.CameraDeviceWrapper
import compat.CaptureSessionCreator
import eventstore.DatabaseFunction
import app.connection.DatabaseReader
import futures.Completer
import futures.CompleterResolver
import handlers.CursorMapper
import params.SessionConfig
import results.QueryResult
import com.google.crypto.tink.internal.w_2

/**
 * The two callbacks that stood in RxDispatcher beside its Rx subscriptions: copies of library
 * internals (CameraX's open-capture-session resolver, the data-transport event store's
 * client-metrics query) that the app never builds, kept apart because the types they name are
 * not public.
 */
class RxDispatcherInternals(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val caseId: Int
) : CompleterResolver, DatabaseFunction {

    override fun onAdvance(completer: Completer): String {
        val session = first as Subscription
        val surfaces = second as List<*>
        val device = third as CameraDeviceWrapper
        val sessionConfig = fourth as SessionConfig
        // The surfaces are held and the completer is stored under session.lock before
        // createCaptureSession is called. Anything that later resolves the completer under the
        // same lock will find it set.
        synchronized(session.lock) {
            session.holdSurfaces(surfaces)
            w_2.h("The openCaptureSessionCompleter can only set once!", session.openCaptureSessionCompleter == null)
            session.openCaptureSessionCompleter = completer
            (device.impl as CaptureSessionCreator).createCaptureSession(sessionConfig)
            // The return value is only a label built from the session's string form.
            return "openCaptureSession[session=$session]"
        }
    }


    override fun apply(o: Any): Any {
        val reader = first as DatabaseReader
        val sql = second as String
        val params = third as Map<*, *>
        val builder = fourth as ResultBuilder
        val db = o as SQLiteDatabase
        // rawQuery gets an empty argument array, so the SQL must not depend on bound placeholders.
        // params goes only to the CursorMapper.
        return DatabaseReader.withCursor(
            db.rawQuery(sql, emptyArray<String>()),
            CursorMapper(reader, params, builder, 9)
        ) as QueryResult
    }
}
