/*
 * Shows the fence dashboard for one thing, named by the thingName argument: a styled chart with
 * week and month tabs, a collar list, a correction-alert list and a satellite map in a child
 * SupportMapFragment. onViewCreated builds the views, adds the map fragment, wires the buttons and
 * observers, then calls bindWithProducts; the map arrives later through onMapReady, which triggers
 * fetchThing. Each view-model stream is routed to a GpsbHomeBinder of a fixed kind number. onStop
 * drops the detail level to SHORT, and onDestroyView releases the map and removes its fragment so
 * the next view starts with a fresh one.
 */
package app.zallelia.fence

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import app.collar.list.AlertAdapter
import app.collar.list.CollarListAdapter
import app.fence.DisplayMode
import app.fence.ExceptionHandlerFunction
import app.zallelia.intent.BaseGpsbFragment
import app.ui.common.ViewBindingProperty
import app.ui.gpsb.ThrowableLogger.Companion.ERROR_LOGGER_ALT
import app.util3.TimeUtils
import app.base2.logEvent
import app.util3.observeLiveData
import uiutils.CollarUiUtilsKt.Companion.setOnClickAction
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.databinding.FragGpsbHomeFenceBinding
import net.rensatix.platform.viewmodels.gpsb.home.fence.PsGpsbFenceViewModel
import app.zallelia.GpsbCorrectionIntents

class GpsbFenceFragment : BaseGpsbFragment(), OnMapReadyCallback {
    override val isHomeTab = true
    /**
     * Read once, on first access; requireArguments() throws if the fragment was created without an
     * arguments bundle, so build it through newInstance.
     */
    val thingName: String by lazy {
        requireArguments().getString("thingName").orEmpty()
    }
    val binding: FragGpsbHomeFenceBinding by ViewBindingProperty(this, FragGpsbHomeFenceBinding::inflate)
    val viewModel: PsGpsbFenceViewModel by viewModels()

    /**
     * Registered at construction, since registerForActivityResult must run before the fragment is
     * created; GpsbScreenLauncher launches through it, and any result is discarded.
     */
    internal val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is cleared and dropped so no GoogleMap outlives the view; onMapReady sets it
        // again for the next view.
        map?.clear()
        map = null
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.fragment_map) as? SupportMapFragment
        // Removing the child map fragment synchronously, even after state is saved, keeps the next
        // onViewCreated from adding a second SupportMapFragment beside the old one in the same
        // container.
        if (mapFragment != null) {
            childFragmentManager.beginTransaction().remove(mapFragment).commitNowAllowingStateLoss()
        }
    }

    /**
     * Null until onMapReady, and null again after onDestroyView.
     */
    var map: GoogleMap? = null

    override fun onResume() {
        super.onResume()
        logEvent("gpsb_dashboard")
    }

    override fun onStop() {
        // Leaving the screen always collapses the detail level to SHORT; the value is written only
        // when it differs.
        if (viewModel.detailLevel.value != DisplayMode.SHORT) {
            viewModel.detailLevel.value = DisplayMode.SHORT
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TimeUtils.styleChart(
            binding.tabsView.chart,
            requireContext(),
            PsGpsbChartTimePeriod.Week
        )

        val adapter = CollarListAdapter(requireContext())
        // Must be set before the adapter is attached, because RecyclerView.Adapter rejects a
        // stable-id change once it has observers.
        adapter.setHasStableIds(true)
        binding.recyclerList.adapter = adapter

        val alertsAdapter = AlertAdapter(CorrectionScreenRef(this))
        binding.alertList.adapter = alertsAdapter

        TimeUtils.styleChart(binding.tabsView.chart, this.requireContext(), PsGpsbChartTimePeriod.Week)

        // A new map fragment is made for every view; getMapAsync is called before the add is
        // committed, and onMapReady fires once the map is ready.
        val supportMapFragment = SupportMapFragment()
        supportMapFragment.getMapAsync(this)
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_map, supportMapFragment)
            commit()
        }

        setupButtonListeners()
        setupObservers()

        viewModel.bindWithProducts(thingName)
    }

    private fun setupObservers() {
        // GpsbHomeBinder kinds: 1 chart entries, 2 activity type, 3 totals, 4 period tab.
        viewLifecycleOwner.observeLiveData(viewModel.chartLiveData, false, GpsbHomeBinder(this, 1))
        viewLifecycleOwner.observeLiveData(viewModel.typeLiveData, false, GpsbHomeBinder(this, 2))
        viewLifecycleOwner.observeLiveData(viewModel.totalsLiveData, false, GpsbHomeBinder(this, 3))
        viewLifecycleOwner.observeLiveData(viewModel.periodLiveData, false, GpsbHomeBinder(this, 4))
        // Each error emission is cast to Throwable and handed to ERROR_LOGGER_ALT.
        viewLifecycleOwner.observeLiveData(viewModel.errorMessage, false) { ERROR_LOGGER_ALT(it as Throwable) }

        // The empty observer still keeps this LiveData active for as long as the view lives.
        viewLifecycleOwner.observeLiveData(viewModel.observeProductByThingName(thingName), false) {

        }
        // The map's FenceState (loading, loaded boundary, error): GpsbHomeBinder kind 7.
        viewLifecycleOwner.observeLiveData(viewModel.loading, false, GpsbHomeBinder(this, 7))
        // Selected-thing updates go to GpsbHomeBinder kind 5, and fence-status updates, observed
        // directly rather than through observeLiveData, go to kind 6.
        viewLifecycleOwner.observeLiveData(viewModel.selectedThing.asLiveData(), false) {
            GpsbHomeBinder(this, 5).invoke(it)
        }
        viewModel.fenceStatus.asLiveData().observe(viewLifecycleOwner) {
            GpsbHomeBinder(this, 6).invoke(it)
        }
        // The fence status card (GpsbHomeBinder kind 8) and the collars' correction alerts (kind 9).
        viewLifecycleOwner.observeLiveData(viewModel.mapState.asLiveData(), false, GpsbHomeBinder(this, 8))
        viewLifecycleOwner.observeLiveData(viewModel.failedCollars.asLiveData(), false, GpsbHomeBinder(this, 9))
    }

    fun openChangeCorrectionScreen(collar: PsGpsbPetCollar) {
        startActivity(GpsbCorrectionIntents.createIntent(requireContext(), collar))
    }

    private fun setupButtonListeners() {
        // The week and month actions request chart data for that period; every request gets a
        // fresh id from View.generateViewId().
        binding.tabsView.setActions(
            { viewModel.updateChartData(View.generateViewId(), PsGpsbChartTimePeriod.Week) },
            { viewModel.updateChartData(View.generateViewId(), PsGpsbChartTimePeriod.Month) }
        )
        binding.tabsView.setOnTabSelected {
            // Tab selection asks the tab view for the chosen period instead of fixing it, so one
            // handler serves either tab.
            val selectedTab = binding.tabsView.getSelectedTabPeriod()
            viewModel.updateChartData(View.generateViewId(), selectedTab)
        }


        binding.resetLocationButton.setOnClickListener {
            Toast.makeText(requireContext(), "Coming Soon!", Toast.LENGTH_LONG).show()
        }
        binding.editButton.setOnClickListener {
            Toast.makeText(requireContext(), "Coming Soon!", Toast.LENGTH_LONG).show()
        }
        binding.deleteButton.setOnClickListener {
            Toast.makeText(requireContext(), "Coming Soon!", Toast.LENGTH_LONG).show()
        }
        binding.infoButton.setOnClickListener {
            Toast.makeText(requireContext(), "Coming Soon!", Toast.LENGTH_LONG).show()
        }
        // Reload repeats the same fetchThing call that onMapReady makes for this thingName.
        binding.btnMapReload.setOnClickAction {
            viewModel.fetchThing(thingName)
        }

    }

    // Satellite map with most UI controls off and gestures on.
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        val uiSettings = googleMap.uiSettings
        uiSettings.isCompassEnabled = false
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isIndoorLevelPickerEnabled = true
        uiSettings.isMyLocationButtonEnabled = true
        uiSettings.isRotateGesturesEnabled = true
        uiSettings.isZoomGesturesEnabled = true
        uiSettings.isScrollGesturesEnabled = true
        // The view's first fetch waits until the map exists; btnMapReload can repeat it later.
        viewModel.fetchThing(thingName)
    }

    companion object {
        /**
         * The only shown way to set the argument that thingName reads.
         */
        fun newInstance(thingName: String): GpsbFenceFragment = GpsbFenceFragment().apply {
            arguments = bundleOf("thingName" to thingName)
        }
    }

}
