/*
 * Applies view model outputs and tab events to the fence home screen, with one behaviour per kind
 * chosen at construction. invoke casts its argument to the type its kind expects, then either
 * updates views directly or passes lists to updateList. updateList fills the bar chart, the fence
 * pet list or the alert list. The chart reads the current period and activity type from the view
 * model. The map, message card and header follow the fence state, the fence status and the
 * product. Most branches call home.requireContext, which throws when the fragment is not attached.
 */
package app.zallelia.fence

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.lambdas.ActionLambda
import app.fence.BoundaryNotSaved
import app.fence.CompletedState
import app.fence.DefaultState
import app.fence.ErrorState
import app.fence.FenceState
import app.fence.FenceStatus
import app.fence.HubIdUnassigned
import app.fence.LoadedState
import app.fence.LoadingState
import app.fence.NoBoundary
import app.fence.NoCollars
import app.onboarding.common.OnboardingOptions
import app.ui.gpsb.GpsbInsightsState
import app.decor.SelectionMode
import app.util3.addBoundaryOverlays
import extensions.fadeInWithDefaults
import extensions.fadeOutGone
import extensions.fadeOutInvisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import app.ui.binding.DashboardCardBinding
import app.util3.setData
import app.util3.setPeriod
import extensions.animateVisibility as setVisibility
import extensions.subscribeThrottledClicks
import com.github.mikephil.charting.data.BarEntry
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.tabs.TabLayout
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.GpsbDataEntry
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.data.models.gpsb.friendlyName
import net.rensatix.platform.data.models.gpsb.isOnline
import net.rensatix.platform.data.models.gpsb.PsGpsbDataEntryKt
import net.rensatix.platform.views.customview.PsChartOptionView
import app.collar.list.CollarListAdapter as AdpGpsbFencePets
import app.collar.list.AlertAdapter
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

/**
 * Implements Function1, so an instance can be passed wherever a one-argument lambda is expected.
 * The kind value selects the branch in both invoke and updateList, and an argument of the wrong
 * type fails its cast.
 */
class GpsbHomeBinder(
    private val home: GpsbFenceFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    // The adapters fix the element type of the submitted lists
    @Suppress("UNCHECKED_CAST")
    fun updateList(item: List<*>) { when (kind) {
    // Chart entries: without a current period nothing is drawn, because both setPeriod and setData
    // need it.
    1 -> {
        val barChart = home.binding.chartWithTabs.chart
        val period = home.viewModel.periodLiveData.value as PsGpsbChartTimePeriod?
        if (period == null) {
            return
        }
        barChart.setPeriod(period)
        // Each GpsbDataEntry is converted in list order; an element of another type throws
        // ClassCastException.
        val arrayList = ArrayList<BarEntry>(item.size)
        for (entry in item) {
            arrayList.add(PsGpsbDataEntryKt.toBarEntry(entry as GpsbDataEntry))
        }

        val type = home.viewModel.typeLiveData.value as PsGpsbActivityType?
        val colorId = if (type != null) type.themeColor else R.color.ps_gpsb_blue_3
        barChart.setData(
            arrayList,
            period,
            ContextCompat.getColor(home.requireContext(), colorId),
            ContextCompat.getColor(home.requireContext(), R.color.ps_gpsb_blue_5),
        )
        return
    }

    6 -> {
        val adapter = home.binding.fenceList.adapter as AdpGpsbFencePets
        val newList = item
        adapter.submitList(newList as List<Nothing>)
        return
    }

    else -> {
        val adapter = home.binding.alertList.adapter
        // If the alert list has an adapter of another type, or none, the list is left as it is.
        if (adapter is AlertAdapter) {
            val newList = item
            adapter.submitList(newList as List<Nothing>)
            return
        }
        return
    }
} }

    override fun invoke(arg: Any?) { when (kind) {
    0 -> {
        val tab = arg as TabLayout.Tab?
        if (tab == null) {
            return
        }
        val viewModel = home.viewModel
        // The tab's text must be exactly the name of a PsGpsbChartTimePeriod constant, or valueOf
        // throws IllegalArgumentException. The totals are recalculated after the new period is
        // set.
        val period = PsGpsbChartTimePeriod.valueOf(tab.text.toString())
        viewModel.periodLiveData.value = period
        viewModel.updateChartTotals()
        return
    }

    1 -> {
        updateList(arg as List<*>)
        return
    }

    2 -> {
        // A null activity type throws NullPointerException at the !! operator. Types other than
        // Tests and Corrections leave the current option selection unchanged.
        val selection = (arg as PsGpsbActivityType?)!!
        val binding = home.binding
        when (selection) {
            PsGpsbActivityType.Tests -> binding.chartWithTabs.setSelectedOption(SelectionMode.First)
            PsGpsbActivityType.Corrections -> binding.chartWithTabs.setSelectedOption(SelectionMode.Second)
            else -> {}
        }
        return
    }

    3 -> {
        val state = (arg as GpsbInsightsState?)!!
        val binding = home.binding
        // The same tests and corrections counts go to the chart's two option views and to the
        // header values.
        val chartBinding = binding.chartWithTabs.binding
        (chartBinding.firstOption as PsChartOptionView).setValue(state.tests)
        (chartBinding.secondOption as PsChartOptionView).setValue(state.corrections)
        binding.testsValue.setValue(state.tests)
        binding.correctionsValue.setValue(state.corrections)
        return
    }

    4 -> {
        val period = arg as PsGpsbChartTimePeriod
        val chartWithTabsView = home.binding.chartWithTabs
        // Tabs are looked up by the period's ordinal, so tab order must match the enum order.
        // Example: ordinal 2 with three tabs selects the third tab; with two tabs the index is out
        // of range and nothing is selected.
        val index = period.ordinal
        val tabLayout = chartWithTabsView.binding.tabLayout as TabLayout

        val tab: TabLayout.Tab? = if (index in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(index)
        } else {
            null
        }

        if (tab == null) {
            return
        }
        tab.select()
        return
    }

    5 -> {
        val product = arg as PsGpsbProduct
        val binding = home.binding
        binding.titleView.text = product.friendlyName(home.requireContext())
        binding.tvGpsbFenceOfflineLabel.setVisibility(!product.isOnline(), !product.isOnline())
        // The header colour is ps_gpsb_blue_3 while online and ps_gpsb_blue_5 while offline.
        if (product.isOnline()) {
            binding.headerContainer.setBackgroundColor(ContextCompat.getColor(home.requireContext(), R.color.ps_gpsb_blue_3))
        } else {
            binding.headerContainer.setBackgroundColor(
                ContextCompat.getColor(home.requireContext(), R.color.ps_gpsb_blue_5)
            )
        }
        return
    }

    6 -> {
        updateList(arg as List<*>)
        return
    }

    7 -> {
        val state = arg as FenceState
        val binding = home.binding
        // Each state makes at most one of the loader, the reload button and the map visible and
        // hides the others. DefaultState hides all three, and other state types change nothing.
        when (state) {
            is DefaultState -> {
                binding.pbMapLoader.fadeOutInvisible()
                binding.btnMapReload.fadeOutInvisible()
                binding.mapGpsbFence.fadeOutInvisible()
            }

            is LoadedState -> {
                val map2 = home.map
                // Without a map, the loaded state is dropped and the views keep their previous
                // visibility.
                if (map2 == null) {
                    return
                }
                // Overlays from an earlier LoadedState are cleared before the new boundary is
                // drawn.
                map2.clear()
                map2.mapType = state.mapType
                val boundsBuilder = LatLngBounds.Builder()
                for (element in state.coordinates) {
                    boundsBuilder.include(element)
                }
                // The camera fits every boundary point. LatLngBounds.Builder.build throws
                // IllegalStateException when no point was included, so an empty coordinate list
                // fails here.
                map2.animateCamera(newCameraUpdateForBounds(boundsBuilder.build()))
                map2.addBoundaryOverlays(state.coordinates, home.requireContext())
                binding.pbMapLoader.fadeOutInvisible()
                binding.btnMapReload.fadeOutInvisible()
                binding.mapGpsbFence.fadeInWithDefaults()
            }

            is LoadingState -> {
                binding.pbMapLoader.fadeInWithDefaults()
                binding.btnMapReload.fadeOutInvisible()
                binding.mapGpsbFence.fadeOutInvisible()
            }

            is ErrorState -> {
                binding.pbMapLoader.fadeOutInvisible()
                binding.btnMapReload.fadeInWithDefaults()
                binding.mapGpsbFence.fadeOutInvisible()
            }

            else -> {}
        }
        return
    }

    8 -> {
        val status = arg as FenceStatus?
        val binding = home.binding
        // The message card is made non-clickable for every status, before any branch-specific
        // handling.
        binding.mcvReEntryObMessage.isClickable = false
        when (status) {
            is HubIdUnassigned -> {
                // For HubIdUnassigned, this screen is finished and onboarding is started for the
                // same thing name and the status's location, with the skip option shown.
                home.activity?.finish()
                val intent = ActGpsbOnboarding.createIntent(
                    context = home.requireContext(),
                    thingName = home.thingName,
                    location = status.location,
                    options = OnboardingOptions(showSkip = true),
                )
                home.startActivity(intent)
            }

            is CompletedState -> {
                binding.mcvReEntryObMessage.fadeOutGone()
                binding.clMapGpsbFenceContainer.fadeInWithDefaults()
            }

            else -> {
                val messageTitle: TextView
                val messageSubtitle: TextView
                val messageImage: ImageView
                val actionText: TextView
                // Each of the three message statuses fills the same card with its own text, image
                // and click action, shows the card and hides the map container. A null status, or
                // any other type, reaches none of them and changes nothing beyond the clickable
                // flag.
                if (status is BoundaryNotSaved) {
                    val messageTitle2 = binding.messageTitle
                    val messageSubtitle2 = binding.messageSubtitle
                    val messageImage2 = binding.messageImage
                    val actionText2 = binding.actionText
                    messageTitle2.text = home.getString(R.string.we_couldn_t_save_your_boundary)
                    messageSubtitle2.text = home.getString(R.string.error)
                    messageImage2.setImageDrawable(ContextCompat.getDrawable(home.requireContext(), R.drawable.img_boundary_error))
                    actionText2.text = home.getString(R.string.set_a_boundary)
                    // The click handler is attached each time this status arrives; ActionLambda
                    // receives the status's thingName and collar.
                    actionText2.subscribeThrottledClicks(ActionLambda(home, status.thingName, status.collar, 3))
                    binding.mcvReEntryObMessage.fadeInWithDefaults()
                    binding.clMapGpsbFenceContainer.fadeOutInvisible()
                } else if (status is NoBoundary) {
                    messageTitle = binding.messageTitle
                    messageSubtitle = binding.messageSubtitle
                    messageImage = binding.messageImage
                    actionText = binding.actionText
                    messageTitle.text = home.getString(R.string.no_boundary)
                    messageSubtitle.text = home.getString(R.string.please_set_a_location)
                    messageImage.setImageDrawable(ContextCompat.getDrawable(home.requireContext(), R.drawable.img_boundary_error))
                    actionText.text = home.getString(R.string.no_boundary_action)
                    // FenceSetupAction kind 0 marks the no-boundary action, and kind 1 the
                    // no-collars action below.
                    actionText.subscribeThrottledClicks(FenceSetupAction(home, status.thingName, 0))
                    binding.mcvReEntryObMessage.fadeInWithDefaults()
                    binding.clMapGpsbFenceContainer.fadeOutInvisible()
                } else if (status is NoCollars) {
                    messageTitle = binding.messageTitle
                    messageSubtitle = binding.messageSubtitle
                    messageImage = binding.messageImage
                    actionText = binding.actionText
                    messageTitle.text = home.getString(R.string.no_collars_have_been_added)
                    messageSubtitle.text = home.getString(R.string.no_collars_have_been_added_message)
                    messageImage.setImageDrawable(ContextCompat.getDrawable(home.requireContext(), R.drawable.scoop_bold))
                    actionText.text = home.getString(R.string.setup_a_new_collar)
                    actionText.subscribeThrottledClicks(FenceSetupAction(home, status.thingName, 1))
                    binding.mcvReEntryObMessage.fadeInWithDefaults()
                    binding.clMapGpsbFenceContainer.fadeOutInvisible()
                }
            }
        }
        return
    }

    else -> {
        // Any kind above 8 sends its list to the alert adapter through updateList.
        updateList(arg as List<*>)
        return
    }
} }
}

// The chart card's views under the names the binder uses.
private val DashboardCardBinding.firstOption get() = secondaryView
private val DashboardCardBinding.secondOption get() = tertiaryView
private val DashboardCardBinding.tabLayout get() = quaternaryView

/** Fits the camera to the boundary with a margin around it. */
private fun newCameraUpdateForBounds(bounds: LatLngBounds) = CameraUpdateFactory.newLatLngBounds(bounds, 100)

/**
 * Forwards to the util function with the map as its first argument, so map2.addBoundaryOverlays in
 * the loaded state reads as a member call.
 */
private fun GoogleMap.addBoundaryOverlays(points: List<LatLng>, context: android.content.Context) =
    app.util3.addBoundaryOverlays(this, points, context)
