package app.lte.fence

import app.util3.ioToMainSingle
import app.util3.subscribeBy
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
                // Outside the Loaded state the location is dropped and lastUserLocation stays
                // unchanged.
                val state = currentState as? Loaded
                if (state != null) {
                    // Set before fetchCollarDistance is called.
                    model.lastUserLocation = location
                    model.fetchCollarDistance(state.collar)
                        .ioToMainSingle()
                        .subscribeBy(onSuccess = HomeStateUpdater(model, state, 2))
                        .addToComposites(model.disposables)
                }
            }
            else -> {
                // Only the type is checked; the Long value is unused.
                p1 as Long
                model.productState.update {
                    // The previous destination is saved in previousDirection before switching to
                    // the permission request.
                    it.copy(
                        previousDirection = it.navigateTo,
                        navigateTo = OnRequireLocationPermission.INSTANCE
                    )
                }
                model.isFenceLoaded = true
            }
        }
    }
}
