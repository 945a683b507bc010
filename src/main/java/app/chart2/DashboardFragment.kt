/*
 * Shows one device's activity list with chips for the applied filters, and sends user actions to
 * PsScf3ActivityViewModel. The device id comes from the fragment arguments. Activities are loaded
 * once the view exists, and again whenever the filters screen returns. The filter label and the
 * top-right button only set navigateToFilters in the view model's activityState. Every emission of
 * that state is handed to MultiActionLambda. Tapping a PetVisited row opens EventDetailsSheet for
 * that item.
 */
package app.chart2

import app.belnelix.ui.copy
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base3.BaseAction
import app.belnelix.ui.FiltersToApply
import app.lte.dashboard2.MultiActionLambda
import app.util3.getParcelableFromIntent
import app.torsavo.filters.ActivityListAdapter
import app.torsavo.filters.FiltersListAdapter
import extensions.subscribeThrottledClicks
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.torsavo.PsScf3ActivityInfo
import app.ui.binding.ActivityBinding
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ActivityViewModel
import net.rensatix.platform.viewmodels.torsavo.dashboard.loadActivities

class DashboardFragment : BaseAction<ActivityBinding>(
    ActivityBinding::inflate
) {

    /**
     * If there are no arguments, or no "CONST_THING_NAME" entry, this is an empty string, and that
     * string goes unchanged to loadActivities.
     */
    private val deviceId: String by lazy {
        arguments?.getString("CONST_THING_NAME") ?: ""
    }

    /** The litter box's thing name, as a lazy the filters launch reads (.value). */
    val thingName: Lazy<String> = lazy { deviceId }

    /**
     * This is null until onViewCreated registers it.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    val viewModel: PsScf3ActivityViewModel by viewModels()

    override fun setupListeners(): Unit = with(binding) {

        ivCalibratingClose.subscribeThrottledClicks {
            viewModel.closeCalibratingMessage()
        }

        // Both clicks ask for navigation through the shared state flow instead of starting a
        // screen here, so whatever reacts to navigateToFilters decides how to open it.
        tvFilter.subscribeThrottledClicks {
            viewModel.activityState.update { it.copy(navigateToFilters = true) }
        }

        flTopRightBtn.subscribeThrottledClicks {
            viewModel.activityState.update { it.copy(navigateToFilters = true) }
        }
    }

    override fun loadData() = with(binding) {

        viewModel.activityState.asLiveData().observe(viewLifecycleOwner) {
            // The list, chips, loading state, filters launch and event sheet (MultiActionLambda kind 6).
            MultiActionLambda(6, this@DashboardFragment, this)(it)
        }
    }

    override fun setupViews() = with(binding) {
        activityList.layoutManager =
            object : LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {}

        // The first callback forwards every item click to the view model. The second opens the
        // details sheet only for PetVisited items and ignores every other info kind.
        activityList.adapter = ActivityListAdapter(
            { item -> viewModel.onActivityItemClicked(item) },
            { item ->
                if (item.info is PsScf3ActivityInfo.PetVisited) {
                    // Showing the sheet on childFragmentManager ties it to this fragment rather
                    // than to the activity.
                    EventDetailsSheet.newInstance(item)
                        .show(childFragmentManager, "EventDetailsSheet")
                }
            }
        )

        // Removing a chip only tells the view model; the list does not reload from here.
        filtersList.adapter = FiltersListAdapter(
            { removed -> viewModel.onAppliedFilterRemoved(removed) },
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs for any result code. Returned filters replace the filters in the state
        // before the reload; with no data, the list still reloads with the current filters.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The filters screen hands back the chosen filters (FilterStateObserver: RESULT_FILTERS).
                it.data?.getParcelableFromIntent("RESULT_FILTERS", FiltersToApply::class.java)?.let { filters -> viewModel.activityState.update { state -> state.copy(filters = filters) } }
                viewModel.loadActivities(deviceId)
            }
        viewModel.loadActivities(deviceId)
    }

    companion object
}
