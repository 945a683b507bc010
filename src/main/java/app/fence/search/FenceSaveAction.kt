/*
 * Acts as one callback with two behaviours chosen by mode. Mode 0 builds a PsWelraLix fence record
 * from the view model's map state, the drawn points, the map projection and the camera. It saves
 * that record through the collar repository only when editing or when a model exists. It then
 * waits for the first merged collar list before handing the result to the subscriber. Any other
 * mode fills in an AlertDialog.Builder's title, message, positive button and dismiss listener.
 */
package app.fence.search

import android.graphics.Point
import androidx.lifecycle.w0_2
import app.base2.BaseFragment
import app.base2.CallbackClickListener
import app.base2.DialogDismissListener
import app.devices.CollarRepository
import app.devices.FenceActions
import app.geometry.path.MapType
import io.reactivex.rxjava3.kotlin.addTo
import app.util3.ioToMainCompletable
import app.util3.subscribeWith
import app.viewmodel.factory.SegmentPath
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.Projection
import io.reactivex.rxjava3.core.Completable
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType
import net.rensatix.platform.data.models.common.boundary.PsGpsState
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinateKt
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel
import java.io.Serializable
import java.util.UUID

/**
 * Every constructor value is cast inside invoke, so a wrong type shows up as a ClassCastException
 * only when the callback runs, not when it is built.
 */
class FenceSaveAction(val model: Any, val projection: Serializable, val projection2: Any, val cameraPosition: Any, val coordinate: Any, val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val id = UUID.randomUUID().toString()
                val viewModel = model as PsLteCreateOrEditFenceViewModel
                val fence = viewModel.fenceWithCollars?.fence
                val friendlyName = fence?.friendlyName ?: ""
                val mapState = viewModel.mapState.value as MapFenceState
                // The fence posts become the boundary of the GPS state, and projection holds the
                // separately drawn points used for the curve.
                val boundary = (mapState.fence.posts as List<LatLng>).map { PsBoundaryCoordinateKt.toBoundaryCoordinate(it) }
                val latLngList = projection as List<LatLng>
                val safeStart = projection2 as Projection
                val newFence = SegmentPath(1, latLngList).buildCurves()
                // buildCurves gives the safe start as a screen point whose x and y are truncated
                // to whole pixels (120.9 becomes 120) before the Projection maps it back to a
                // LatLng.
                val startPoint = safeStart.fromScreenLocation(Point(newFence.safeStart.x.toInt(), newFence.safeStart.y.toInt()))
                val safeStartCoord = PsBoundaryCoordinate(startPoint.latitude, startPoint.longitude, null)
                val gpsState = PsGpsState(safeStartCoord, boundary)
                val cp = cameraPosition as CameraPosition
                // Zoom is truncated, so a camera at 15.7 is stored as 15.
                val zoom = cp.zoom.toLong()
                val bearing = cp.bearing
                val fenceMapState = viewModel.mapState.value as MapFenceState
                val mapType = when (fenceMapState.mapType) {
                    MapType.ROADMAP -> PsBoundaryMapType.ROADMAP
                    MapType.SATELLITE -> PsBoundaryMapType.SATELLITE
                }
                // The timestamp is the current epoch time in milliseconds, stored as a decimal
                // string.
                val timestampMillis = System.currentTimeMillis().toString()
                val coord = coordinate as PsBoundaryCoordinate
                // In mode 0, p1 must be a String.
                val fence_ = PsWelraLix(id, false, friendlyName, p1 as String, gpsState, zoom, coord, mapType, bearing, timestampMillis)
                // The Ref lets the save branch swap in the copy that carries the existing fence
                // id, while the later subscriber reads the current record through the same holder.
                val ref = Ref.ObjectRef<PsWelraLix>().also { it.element = fence_ }
                val uiState = viewModel.uiState
                // Only an edit or an existing model is saved through fetchSafeStartData; otherwise
                // only the collar fetch runs.
                val completable = if ((uiState.value as CreateOrEditFenceUiState).isEditingExisting || (uiState.value as CreateOrEditFenceUiState).model != null) run {
                    // Both returns here are non-local, so they exit invoke. When editing without a
                    // fence or fence id, or when the model has no fenceId, nothing is saved and
                    // nothing is subscribed.
                    val existingFenceId = (uiState.value as CreateOrEditFenceUiState).isEditingExisting.let { if (it) { val pc = viewModel.fenceWithCollars ?: return Unit; pc.fence?.fenceId ?: return Unit } else { (uiState.value as CreateOrEditFenceUiState).model?.fenceId ?: return Unit } }
                    ref.element = fence_.copy(fenceId = existingFenceId)
                    val saveFactory = viewModel.repoLteProduct as CollarRepository
                    val current = ref.element
                    saveFactory.fetchSafeStartData(current!!).flatMapCompletable(FenceActions(saveFactory, current, 3))
                } else Completable.complete()
                // The save, or the immediate completion, runs first under ioToMainCompletable.
                // Only the first merged collar emission is then taken, and the subscription is
                // tied to the view model's disposables.
                completable.ioToMainCompletable()
                    .andThen((viewModel.repoLteProduct as CollarRepository).observeCollarsMerged().firstOrError())
                    .subscribeWith(FenceViewModelActions(viewModel, 7), w0_2(10, viewModel, ref))
                    .addTo(viewModel.disposables)
                return Unit
            }
            else -> {
                // Any non-zero mode configures a dialog. p1 is the builder, model the title,
                // projection the message, projection2 the button text, cameraPosition the click
                // action and coordinate the fragment used on dismissal.
                val dialog = p1 as AlertDialog.Builder
                val input = model as String
                dialog.setTitle(input)
                dialog.setMessage(projection as String)
                val okText = projection2 as String
                val okFn = cameraPosition as () -> Any?
                dialog.setPositiveButton(okText, CallbackClickListener(okFn, 0))
                val fragment = coordinate as BaseFragment
                dialog.setOnDismissListener(DialogDismissListener(fragment, 0))
                return Unit
            }
        }
    }
}
