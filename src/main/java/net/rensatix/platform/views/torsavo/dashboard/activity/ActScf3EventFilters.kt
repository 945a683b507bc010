/*
 * Shows event filters for one product as four chip lists (dates, devices, pets, waste types), all
 * backed by a single state flow in the view model. Every tap goes through applyFilterItemChange,
 * which rewrites that state. Two LiveData observers of the flow then resubmit the lists and run
 * FilterStateObserver. Clearing, showing results and reading the initial filters are delegated to
 * EventFiltersAction by kind number. The state is seeded last in onCreate from the thing name and
 * any filters handed in.
 */
package net.rensatix.platform.views.torsavo.dashboard.activity

import app.belnelix.ui.copy
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.torsavo.filters.FiltersListAdapter
import app.chart2.EventFiltersAction
import app.chart2.FilterStateObserver
import app.base2.BaseMqttActivity
import databinding.ActivityScf3DashboardFiltersBinding
import app.belnelix.ui.DateFilterItem
import app.belnelix.ui.DeviceFilterItem
import app.belnelix.ui.EventFiltersUiState
import app.belnelix.ui.FilterItem
import app.belnelix.ui.FiltersToApply
import app.belnelix.ui.ObleDexItem
import app.belnelix.ui.WasteFilterItem
import kotlinx.coroutines.flow.update
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3EventFiltersViewModel
import extensions.subscribeThrottledClicks
import net.rensatix.platform.viewmodels.torsavo.dashboard.setupFiltersState

class ActScf3EventFilters : BaseMqttActivity() {

    /** A filter chip was tapped (the filter lists' click listener). */
    fun onItemClick(item: FilterItem) = applyFilterItemChange(this, item)

    companion object {

        @JvmStatic
        fun applyFilterItemChange(activity: ActScf3EventFilters, data: FilterItem) {
            with(activity) {
                when (data) {
                    is DateFilterItem -> viewModel.eventFiltersState.update { state ->
                        state.copy(dates = state.dates.map {
                            if (it.date == data.date)
                                DateFilterItem.withSelected(
                                    it,
                                    !it.selected
                                )
                            else
                                DateFilterItem.withSelected(it, false)
                        })
                    }

                    is DeviceFilterItem -> viewModel.eventFiltersState.update { state ->
                        state.copy(devices = state.devices.map { device ->
                            when (device.device == data.device) {
                                true -> DeviceFilterItem.withSelected(device, !device.selected)
                                else -> device
                            }
                        })
                    }

                    is ObleDexItem -> viewModel.eventFiltersState.update { state ->
                        state.copy(pets = state.pets.map { pet ->
                            when (pet.pet == data.pet) {
                                true -> ObleDexItem.withSelected(pet, !pet.selected)
                                else -> pet
                            }
                        })
                    }

                    is WasteFilterItem -> viewModel.eventFiltersState.update { state ->
                        state.copy(wastes = state.wastes.map { waste ->
                            when (waste.waste == data.waste) {
                                true -> WasteFilterItem.withSelected(waste, !waste.selected)
                                else -> waste
                            }
                        })
                    }
                }
            }
        }
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityScf3DashboardFiltersBinding.inflate(layoutInflater) }
    val viewModel by viewModels<PsScf3EventFiltersViewModel>()
    private val thingName: String by lazy { intent.getStringExtra("CONST_THING_NAME").orEmpty() }
    /**
     * Lazy, so EventFiltersAction kind 3 runs only when setupFiltersState reads it at the end of
     * onCreate; a null result is passed on unchanged.
     */
    private val initialFilters: FiltersToApply? by lazy { EventFiltersAction(this, 3)() as FiltersToApply? }

    fun setupRecyclerView(rv: RecyclerView) {
        // Each list gets its own adapter, whose clicks feed applyFilterItemChange; the 100 ms
        // durations shorten every item animation.
        rv.adapter = FiltersListAdapter({ item -> applyFilterItemChange(this@ActScf3EventFilters, item) }, false)
        val anim = DefaultItemAnimator().apply {
            changeDuration = 100
            addDuration = 100
            moveDuration = 100
            removeDuration = 100
        }
        rv.itemAnimator = anim
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupRecyclerView(binding.rvDevices)
        setupRecyclerView(binding.rvPets)
        setupRecyclerView(binding.rvWaste)
        // The dates row uses the same adapter type but has no item animator, so its selection
        // changes appear without animation.
        with(FiltersListAdapter({ item ->
            applyFilterItemChange(this@ActScf3EventFilters, item)
        }, false)) datesAdapter@{
            with(binding.datesSelector) {
                adapter = this@datesAdapter
                itemAnimator = null
            }
        }
        // Each emission resubmits all four lists; the casts assume that every RecyclerView still
        // holds the FiltersListAdapter attached above.
        viewModel.eventFiltersState.asLiveData().observe(
            this@ActScf3EventFilters, Observer { state: EventFiltersUiState ->
                // Update Dates UI
                (binding.datesSelector.adapter as FiltersListAdapter).submitList(state.dates as List<FilterItem>)
                // Update Pets UI
                (binding.rvPets.adapter as FiltersListAdapter).submitList(state.pets as List<FilterItem>)
                // Update Devices UI
                (binding.rvDevices.adapter as FiltersListAdapter).submitList(state.devices as List<FilterItem>)
                // Update Wastes UI
                (binding.rvWaste.adapter as FiltersListAdapter).submitList(state.wastes as List<FilterItem>)
            })
        // The state's error dialog, selected count and the hand-back of the chosen filters.
        viewModel.eventFiltersState.asLiveData().observe(this) { FilterStateObserver(this, 0)(it) }
        with(binding) {
            btnBack.subscribeThrottledClicks { finish() }
            btnClear.subscribeThrottledClicks { EventFiltersAction(this@ActScf3EventFilters, 1)() }
            btnShowResults.subscribeThrottledClicks { EventFiltersAction(this@ActScf3EventFilters, 2)() }
        }
        with(viewModel) {
            // Seeds the filter state from the thing name, which is empty if the extra is missing,
            // and from the handed-in filters, which may be null.
            setupFiltersState(thingName, initialFilters)
        }
    }
}
