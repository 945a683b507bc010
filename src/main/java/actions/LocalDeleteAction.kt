package actions

import app.data.dao.WelraLixDao
import java.util.concurrent.Callable

/**
 * Removes one stored item after its removal on the server; [kind] 23 removes fence [id] from the
 * fence table (the others are stored again in place of all).
 */
class LocalDeleteAction(val kind: Int, val store: Any, val id: String) : Callable<Unit> {
    override fun call() {
        when (kind) {
            23 -> {
                val dao = store as WelraLixDao
                val remaining = dao.allFences.filter { it.fenceId != id }
                dao.deleteAllFences().andThen(dao.insertFences(remaining)).blockingAwait()
            }
            else -> throw IllegalArgumentException("No delete action of kind $kind")
        }
    }
}
