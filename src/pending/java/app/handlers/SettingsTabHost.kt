package app.handlers

import app.collar.viewdata.CollarSelectionEmpty
import app.collar.viewdata.CollarSelectionState
import app.zallelia.connect.ChoiceOfPetsFragment
import collarstates.LoadingState

/**
 * Observer of a GPSB connecting screen's view model; [kind] selects the screen.
 * 21 and 23 observe the collar type of the connect and not-found screens: their clicks read the
 * chosen type from the view model when tapped, so the observer only keeps that value computed.
 * 22 shows the collar-found screen's state: the refresh spinner while the collar is looked up,
 * then the pet chosen for it.
 */
class SettingsTabHost(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            21, 23 -> Unit
            22 -> {
                val fragment = target as ChoiceOfPetsFragment
                val refresh = fragment.binding.swipeRefresh
                when (value) {
                    LoadingState -> refresh.isRefreshing = true
                    is CollarSelectionState -> {
                        refresh.isRefreshing = false
                        fragment.updateSelectedPet(value.selectedPet)
                    }
                    CollarSelectionEmpty -> refresh.isRefreshing = false
                }
            }
            else -> throw IllegalArgumentException("No observer of kind $kind")
        }
    }
}
