package app.devices

import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinateKt
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinateResponse
import net.rensatix.platform.data.models.lte.PsWelraLix

/**
 * Saves an LTE fence once its safe start is known; [kind] names the caller (3 the editor's save of an
 * existing fence, 4 the naming step's save of a new one). The safe start the
 * server computed (with its altitude) replaces the drawn one, the fence is created (no id yet) or
 * replaced on the server, and the stored fences are fetched again.
 */
class FenceActions(
    private val repository: CollarRepository,
    private val fence: PsWelraLix,
    private val kind: Int,
) : Function<Any, Completable> {
    override fun apply(safeStartResponse: Any): Completable {
        val safeStart = PsBoundaryCoordinateKt.toBoundaryCoordinate(safeStartResponse as PsBoundaryCoordinateResponse)
        val saved = fence.copy(gpsState = fence.gpsState.copy(safeStart = safeStart))
        val body = Gson().toJsonTree(saved).asJsonObject
        val api = repository.apiService
        // Kind 4 (the naming step) saves a new fence: it carries the id the editor gave it, so it is
        // created by kind, not by an empty id.
        val request = if (kind == 4 || saved.fenceId.isEmpty()) api.createFence(body) else api.updateFence(saved.fenceId, body)
        return request.ignoreElement().andThen(repository.fetchFences().ignoreElement())
    }
}
