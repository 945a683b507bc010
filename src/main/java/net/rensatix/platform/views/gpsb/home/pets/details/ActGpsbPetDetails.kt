/*
 * Shows one pet collar's details and an activity chart. The three ids arrive as intent extras and
 * are read lazily. onCreate first puts the layout on screen and wires the back button, the chart's
 * type views and period tabs, and the help link to the view model. It then observes the view
 * model's LiveData streams through DetailsCallback and the chart reset. It ends by starting the
 * collar and activity loads. The error dialog's Retry goes back through reloadPetDetails, which
 * reads the same three ids.
 */
package net.rensatix.platform.views.gpsb.home.pets.details

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.base2.InjectingActivity
import charts.reset
import net.rensatix.platform.databinding.ActGpsbPetDetailsBinding as DashboardCardBinding
import app.zallelia.pets.DetailsCallback
import com.google.android.material.tabs.TabLayout
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.PsGpsbPetDetailsViewModel
import app.wrappers.DelegateHolder

class ActGpsbPetDetails : InjectingActivity(4) {

    companion object {
        /**
         * All three values go in as string extras under the keys the lazy args read back. onCreate
         * asserts each one non-null, so a caller must supply all three.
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
     * The binding is built on first use on the main thread. setContentView in onCreate is that
     * first use.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { DashboardCardBinding.inflate(layoutInflater) }

    val viewModel: PsGpsbPetDetailsViewModel by viewModels()

    /**
     * Each arg is read from the intent once and is null when the extra is absent. The `!!` in
     * onCreate and in reloadPetDetails then throws.
     */
    private val thingNameArg by lazy { intent.getStringExtra("ps_thing_name") }
    private val collarSerialArg by lazy { intent.getStringExtra("ps_collar_serial") }
    private val moduleIdArg by lazy { intent.getStringExtra("ps_collar_module") }

    /**
     * This is exposed to Java callers as a plain field, with no accessor.
     */
    @JvmField
    var petCollar: PsGpsbPetCollar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // set up custom view

        viewModel.chartPeriodData.value?.let {
            binding.chartWithTabs.chart.reset(this, it)
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.shareButton.setOnClickListener {
        }

        // The secondary and tertiary views switch the chart between the two activity types. The
        // view model is expected to push the result back through typeLiveData.
        binding.chartWithTabs.binding.secondaryView.setOnClickListener {
            viewModel.setActivityType(PsGpsbActivityType.Tests)
        }

        binding.chartWithTabs.binding.tertiaryView.setOnClickListener {
            viewModel.setActivityType(PsGpsbActivityType.Corrections)
        }

        // Tab i is period entry i (the order DetailsCallback's period branch selects them in).
        (binding.chartWithTabs.binding.quaternaryView as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position indexes the enum's values(). A position with no entry returns
                // early, so the period is left unchanged and nothing loads. The period is set
                // before loadChartData so the load uses the new value.
                viewModel.chartPeriod.value = PsGpsbChartTimePeriod.values().getOrNull(tab.position) ?: return
                viewModel.loadChartData()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.helpView.tvHelp.subscribeThrottledClicks {
            startActivity(
                GpsHelpCenterUtils.buildGpsHelpLandingIntent(
                    this@ActGpsbPetDetails,
                    false
                )
            )
        }

        // DetailsCallback kinds: 2 chart entries, 3 activity type, 4 totals, 5 the collar's state.
        observeLiveData(this, viewModel.chartLiveData, false, DetailsCallback(this, 2))
        observeLiveData(this, viewModel.typeLiveData, false, DetailsCallback(this, 3))
        observeLiveData(this, viewModel.totalsLiveData, false, DetailsCallback(this, 4))
        observeLiveData(this, viewModel.visiblePetDetails, false, DetailsCallback(this, 5))

        // Every later period change rebuilds the chart for that period.
        observeLiveData(this, viewModel.chartPeriodData, false) { period ->
            binding.chartWithTabs.chart.reset(this, period)
        }

        // Any missing id throws here before any load starts.
        viewModel.apply {
            loadPetDetails(
                thingNameArg!!,
                collarSerialArg!!,
                moduleIdArg!!
            )
            // skipped inside when either value is missing
            loadActivities(thingNameArg, collarSerialArg)
        }
    }

    /** The collar arrived: the loading indicator goes. */
    fun onCollarChanged() = showProgress(false)

    /**
     * The view model's loading state is forwarded straight to the base class progress indicator.
     */
    fun showLoading(show: Boolean) = showProgress(show)

    /** Error dialog filled by [init] (DetailsCallback kind 1: title, message and Retry). */
    fun showErrorDialog(init: (Any?) -> Unit, isCancellable: Boolean) = showDialog({ init(this) }, isCancellable)

    /** Retry of the error dialog: loads the collar again. */
    fun reloadPetDetails() = viewModel.loadPetDetails(thingNameArg!!, collarSerialArg!!, moduleIdArg!!)

    override fun onResume() {
        super.onResume()
        // The three ids are logged on every resume, not once per screen. An absent extra goes into
        // the bundle as null.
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
