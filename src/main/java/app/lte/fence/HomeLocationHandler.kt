/*
 * A callback on the LTE home view model whose role depends on kind. Kind 0 takes a user location
 * and, while the collar state is Loaded, starts a collar distance fetch; HomeStateUpdater kind 2
 * receives that result. Any other kind moves product state to the location permission request and
 * marks the fence as loaded.
 */
package app.lte.fence

import app.util3.ioToMainSingle
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.PsUserLocation
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel
import app.util3.addToComposites

class HomeLocationHandler(
    private val model: PsLteHomeViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val location = p1 as PsUserLocation
                val currentState = model.collarState.value
                val state = currentState as? Loaded
                // When collar state is anything but Loaded, the location is dropped. It is not
                // stored and no fetch runs.
                if (state != null) {
                    model.lastUserLocation = location
                    // The subscription joins model.disposables, so clearing those stops a fetch
                    // that is still in flight.
                    PsLteHomeViewModel.fetchCollarDistance(model, state.collar)
                        .ioToMainSingle()
                        .subscribeBy(onSuccess = HomeStateUpdater(model, state, 2))
                        .addToComposites(model.disposables)
                }
            }
            else -> {
                p1 as Long
                model.productState.update {
                    // The previous destination is saved in previousDirection before switching to
                    // the permission request.
                    // Mask 8015 keeps every field but previousDirection and navigateTo.
                    HomeViewState.copy(
                        it, null, null, null, null,
                        it.navigateTo, OnRequireLocationPermission.INSTANCE,
                        null, null, 0f, 0f, false, 0, 8015
                    )
                }
                model.isFenceLoaded = true
            }
        }
    }
}
