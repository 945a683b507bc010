/*
 * Maps a list of locally known collars to the collars to show for the fence, as an RxJava Function
 * that can sit in a stream's map step. With kind 0 it returns an empty list unless the UI state is
 * in test mode; in test mode it keeps only the local collars whose thing name appears in the
 * model's fence. With any other kind it refreshes the model's fence collars with matching local
 * ones, writes the updated fence back to the model, and returns that list.
 */
package app.fence.search

import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel
import app.util3.ValueUtils

class CollarListMapper(
  val model:PsLteCreateOrEditFenceViewModel,
  val kind:Int
) : Function<List<PsLteCollar>, List<PsLteCollar>> {

  override fun apply(
    localCollars: List<PsLteCollar>
  ): List<PsLteCollar> {
    return mapCollars(localCollars)
  }

  fun mapCollars(
    localCollars: List<PsLteCollar>
  ): List<PsLteCollar> {
    val result = when (kind) {
      0 -> {
        if (!ValueUtils.isTestMode(model.uiState.value)) {
          emptyList<PsLteCollar>()
        } else {
          val collarsInFence = localCollars.filter { collar: PsLteCollar ->
            model.fenceWithCollars?.collars?.any { it.thingName == collar.thingName } ?: false
          }
          collarsInFence
        }
      }
      else -> {
        val getPetsFromFence: ArrayList<PsLteCollar> = ArrayList()
        model.fenceWithCollars?.collars?.let { getPetsFromFence.addAll(it) }

        // associateBy keeps the last collar for each thing name, so duplicate names in the fence
        // collapse to one entry.
        val mutableCollarsInFence = getPetsFromFence.associateBy { it.thingName }

        val localCollarsMap = localCollars.associateBy { it.thingName }

        // Each fence collar is replaced by the local collar with the same thing name, if there is one
        val updatedCollarsInFence = mutableCollarsInFence.map { (thingName, collar) -> localCollarsMap[thingName] ?: collar }
        // If the model has no fence this stays null, and the empty list is still returned.
        model.fenceWithCollars = model.fenceWithCollars?.copy(collars = updatedCollarsInFence)
        val collarsInFence = updatedCollarsInFence

        return collarsInFence
      }
    }
    return result
    }

}
