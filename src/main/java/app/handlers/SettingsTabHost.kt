package app.handlers

import app.collar.viewdata.CollarSelectionEmpty
import app.collar.viewdata.CollarSelectionState
import app.zallelia.connect.ChoiceOfPetsFragment
import collarstates.LoadingState
import androidx.core.view.isVisible
import app.fragment.base.PetsFragment
import app.petsstate.EmptyPetsState
import app.petsstate.NoBoundaryPetsState
import app.petsstate.PetsListState
import app.zallelia.adapter.CollarListAdapter
import net.rensatix.platform.databinding.FragGpsbPetsBinding

/**
 * Observer of a GPSB connecting screen's view model; [kind] selects the screen.
 * 21 and 23 observe the collar type of the connect and not-found screens: their clicks read the
 * chosen type from the view model when tapped, so the observer only keeps that value computed.
 * 22 shows the collar-found screen's state: the refresh spinner while the collar is looked up,
 * then the pet chosen for it.
 * 24 fills the GPSB pets tab from PsGpsbPetsViewModel.petsState.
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
            24 -> {
                // The pets tab: its collars, or the way back into onboarding when the base unit
                // has no boundary yet.
                val fragment = target as PetsFragment
                val binding = FragGpsbPetsBinding.bind(fragment.requireView())
                val adapter = binding.recyclerView.adapter as CollarListAdapter
                when (value) {
                    is PetsListState -> {
                        adapter.submitList(value.collars)
                        binding.recyclerView.isVisible = true
                        binding.tvReEntryObCta.isVisible = false
                    }
                    NoBoundaryPetsState -> {
                        adapter.submitList(emptyList<Any>())
                        binding.recyclerView.isVisible = false
                        binding.tvReEntryObCta.isVisible = true
                    }
                    EmptyPetsState -> adapter.submitList(emptyList<Any>())
                }
            }
            else -> throw IllegalArgumentException("No observer of kind $kind")
        }
    }
}
