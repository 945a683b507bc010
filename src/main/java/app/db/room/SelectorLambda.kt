/*
 * A function object whose kind picks one behaviour built on expected: prefixing a string, matching
 * a collar, cradle or fence id, building a connection Completable from a binder, or finding a pet
 * or product in a list. Any kind other than 1 to 6 falls to the product search. The argument must
 * have the type its kind casts to.
 */
package app.db.room

import app.ble.connection.ConnectionBinder
import app.ble.connection.ConnectionMapper
import app.ble.connection.FenceActionHandler
import app.util3.isVersionAtLeast
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct

// One function object per use site; [kind] selects which comparison or action runs against [expected].
class SelectorLambda(
    val expected: String,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // The result is expected followed by the argument, so "a" and "b" give "ab".
        1 -> expected + (p1 as String)

        2 -> (p1 as PsLteCollar).thingName == expected

        3 -> (p1 as PsLteCradle).thingName == expected

        4 -> (p1 as PsWelraLixWithCollars).fence.fenceId == expected

        // Here expected is read as a version: 0.2.0 or later flat-maps the connection through
        // ConnectionMapper, and anything lower through FenceActionHandler.
        5 -> {
            val binder = p1 as ConnectionBinder
            if (isVersionAtLeast(expected, "0.2.0")) {
                binder.requireConnection().flatMapCompletable(ConnectionMapper(binder, 0))
            } else {
                binder.requireConnection().flatMapCompletable(FenceActionHandler(0, binder, false))
            }
        }

        // Gives null when the list is empty or no pet id equals expected.
        6 -> (p1 as List<*>).firstOrNull {
            (it as PsModelPet).petId == expected
        }

        else -> (p1 as List<*>).firstOrNull {
            (it as PsSelreTraProduct).thingName == expected
        }
    }
}
