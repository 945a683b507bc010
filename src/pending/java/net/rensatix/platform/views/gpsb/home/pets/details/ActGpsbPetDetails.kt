package net.rensatix.platform.views.gpsb.home.pets.details

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.base2.InjectingActivity
import charts.reset
import app.ui.binding.DashboardCardBinding
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.PsGpsbPetDetailsViewModel
import app.wrappers.DelegateHolder

class ActGpsbPetDetails : InjectingActivity(4) {

    companion object {
        /**
         * All three extras are required. onCreate dereferences each one with !!, so an intent
         * built without this factory crashes at start.
         */
        fun newIntent(
            context: Context,
            thingName: String,
            collarSerial: String,
            collarModule: String
        ) = Intent(context, ActGpsbPetDetails::class.java).apply {
            putExtra("ps_thing_name", thingName)
            putExtra("ps_collar_serial", collarSerial)
            putExtra("ps_collar_module", collarModule)
        }
    }

    /**
     * NONE is enough because the binding is only touched from lifecycle callbacks and view
     * listeners on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { DashboardCardBinding.inflate(layoutInflater) }

    val viewModel: PsGpsbPetDetailsViewModel by viewModels()

    /**
     * Each value is null when its extra is absent. The keys must match the ones written in
     * newIntent.
     */
    private val thingNameArg by lazy { intent.getStringExtra("ps_thing_name") }
    private val collarSerialArg by lazy { intent.getStringExtra("ps_collar_serial") }
    private val moduleIdArg by lazy { intent.getStringExtra("ps_collar_module") }

    var petCollar: PsGpsbPetCollar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // set up custom view

        viewModel.chartPeriodData.value?.let {
            // Draws the chart with a period the view model may already hold, such as after
            // recreation. Later changes reach the chartPeriodData observer below, which resets the
            // chart again.
            binding.chartWithTabs.chart.reset(this, it)
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.shareButton.setOnClickListener {
        }

        binding.chartWithTabs.binding.secondaryView.setOnClickListener {
        }

        binding.chartWithTabs.binding.tertiaryView.setOnClickListener {
        }

        binding.chartWithTabs.binding.quaternaryView.addOnTabSelectedListener(DelegateHolder { tab ->
            viewModel.updateChartSelection(tab?.text?.toString())
        })

        binding.helpView.tvHelp.subscribeThrottledClicks {
            startActivity(
                GpsHelpCenterUtils.buildGpsHelpLandingIntent(
                    this@ActGpsbPetDetails,
                    false
                )
            )
        }

        observeLiveData(this, viewModel.chartData, false) { points ->
            binding.chartWithTabs.chart.updatePoints(points)
        }

        observeLiveData(this, viewModel.typeData, false) { type ->
            binding.chartWithTabs.chart.activityType = type
        }

        observeLiveData(this, viewModel.totalsData, false) { data ->
            binding.chartWithTabs.apply {
                stepsData = data.formattedSteps
                distanceData = data.formattedDistance
                restingData = data.formattedResting
                travelData = data.formattedTravel
                totalData = data.formatterTotal
            }
        }

        observeLiveData(this, viewModel.visiblePetDetails, false) {
            // Without details, the card shows no image and an empty name, but it is still enabled.
            binding.collarView.containerView.onViewValues =
                Pair(PetPhotoView.NO_IMAGE, it?.name.orEmpty())

            binding.collarView.containerView.isEnabled = true
        }

        observeLiveData(this, viewModel.chartPeriodData, false) { period ->
            binding.chartWithTabs.chart.reset(this, period)
        }

        viewModel.apply {
            // Precondition: all three extras are present. A missing one throws
            // NullPointerException here.
            loadPetDetails(
                thingName = thingNameArg!!,
                collarSerial = collarSerialArg!!,
                moduleId = moduleIdArg!!
            )
            // skipped inside when either value is missing
            loadActivities(thingNameArg, collarSerialArg)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on first display, using the same keys as the intent
        // extras.
        AnalyticsTracker.trackScreen(
            this,
            "gpsb_pets_details",
            bundleOf(
                "ps_thing_name" to thingNameArg,
                "ps_collar_serial" to collarSerialArg,
                "ps_collar_module" to moduleIdArg
            )
        )
    }
}
