/*
 * Applies the outcome of a collar request to the home view model's collar state. Kind 0 logs a
 * failure, kind 1 sets the status derived from a fetched collar, and any other kind stores
 * distance-away data.
 */
package app.lte.fence

import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel
import timber.log.Timber

class HomeStateUpdater(
    private val model: PsLteHomeViewModel,
    private val state: Loaded,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val collarState = model.collarState
        when (kind) {
            0 -> {
                val e = p1 as Throwable
                Timber.e(e)
                // Every branch ignores the current value and rebuilds from the Loaded captured at
                // construction. Any change made to collarState after that capture is overwritten.
                collarState.update {
                    // Mask 975 keeps every field of state but the two button flags.
                    Loaded.`copy$default`(state, null, null, null, false, true, true, null, false, false, 0, 975)
                }
            }
            1 -> {
                val collar = p1 as PsLteCollar
                collarState.update {
                    Loaded.`copy$default`(state, null, LteMapUtils.collarStatusOf(collar), null, false, true, true, null, false, false, 0, 973)
                }
            }
            else -> {
                val distanceAwayData = p1 as LteDistanceAwayData
                collarState.update { Loaded.`copy$default`(state, null, null, null, false, false, false, distanceAwayData, false, false, 0, 959) }
            }
        }
    }
}
