/*
 * Runs one litter box dashboard tab that shows a local rake counter with animated reset and undo
 * controls, plus a line chart of historical rake counts for the product keyed by thingName.
 * onViewCreated sets up three observers for the product, the rake history and the local count.
 * They fill mProduct, productsRakes and rakeCount and call updateChart, which draws only once both
 * mProduct and mChart are set. A reset posts zero and starts a view-model countdown; undo cancels
 * that countdown and posts the saved count back. The chart switches between a compact and an
 * expanded layout, and onPause stops every tracked animator set and pauses count updates until
 * onResume.
 */
package app.belnelix

import app.util3.dpToPx
import app.analytics.AnalyticsTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import app.di.AppServicesKt.getAnalytics

import app.schedule.ui.RakeChartHelper
import app.schedule.ui.HourAxisFormatter

import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import extensions.observeData
import extensions.stopAndClear

import java.util.ArrayList

import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.belnelix.PsProduct
import net.rensatix.platform.data.models.belnelix.PsProductRakeCount
import net.rensatix.platform.databinding.FragScfTabLitterBoxBinding
import net.rensatix.platform.viewmodels.belnelix.dashboard.PsScfDashboardViewModel
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard

import app.ui.common.ViewBindingProperty

/**
 * Holds its state in fields that the LiveData observers overwrite, so each draw reads whatever
 * arrived last.
 */
class ScfRakeCountFragment : HiltFragmentBaseOne() {

    /** Set by HiltFragmentBaseOne.inject(); its networkState drives the rake button (kind 3 of RakeCollector). */
    lateinit var dialogHandler: app.mqtt.NetworkMonitor

    /**
     * Set only by the product observer; isConnected reads it directly, so it needs to have been
     * set first.
     */
    lateinit var mProduct: PsProduct
    /**
     * Last local count, with null mapped to 0. A reset leaves this field unchanged and only shows
     * 00, which lets undo post the old value back.
     */
    var rakeCount: Int = 0
    lateinit var mChart: LineChart
    /**
     * Period drawn last; null until the first updateChart, which then falls back to WEEK.
     */
    private var period: ChartPeriod? = null
    /**
     * Computed once on first access and cast to String; it keys every view-model query, the posted
     * counts and all analytics events.
     */
    val thingName : String by lazy {
        DeferredCall(this, 1).invoke() as String
    }

    val viewModel: PsScfDashboardViewModel by viewModels()
    /**
     * Rebuilt wholesale on each history emission, so it always mirrors the latest list.
     */
    val productsRakes = ArrayList<PsProductRakeCount>()
    private val showAnimations = ArrayList<AnimatorSet>()
    /**
     * Each animateRefresh branch stops and clears its own list before starting, so repeated taps
     * do not stack animations; onPause clears all three lists.
     */
    val refreshAnimations = ArrayList<AnimatorSet>()
    private val hideAnimations = ArrayList<AnimatorSet>()

    val binding: FragScfTabLitterBoxBinding by ViewBindingProperty(this, FragScfTabLitterBoxBinding::inflate)

    /** The running manual-rake animation's job; a new rake cancels it first (RakeCollector kind 3). */
    var rakeJob: kotlinx.coroutines.Job? = null


    ////
    // region Encapsulated methods
    ////

    fun animateRefresh(show: Boolean, restore: Boolean) {
        // The show branch performs a reset: it animates in the undo tooltip, shows 00, swaps the
        // refresh button for the header undo button, logs the pre-reset count and posts zero.
        if(show) {
            refreshAnimations.stopAndClear()
            val target = binding.ivBtnRefreshSelected
            val container = binding.llRefreshBackground
            val tooltip = binding.rrToolTip

            // Slides the selected icon left by half the container width; for example, a 200px
            // container gives -100px. The tooltip rises 60px and fades in, all over 300ms.
            val translateX = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, -(container.width.toFloat() / 2))
            translateX.repeatCount = 0
            translateX.duration = 300L
            val translateY = ObjectAnimator.ofFloat(tooltip, View.TRANSLATION_Y, -60f)
            translateY.repeatCount = 0
            translateY.duration = 300L
            val showTooltip = ObjectAnimator.ofFloat(tooltip, View.ALPHA, 0f, 1f)
            translateX.repeatCount = 0
            showTooltip.duration = 300L

            val animation = AnimatorSet()
            animation.playTogether(translateX, translateY, showTooltip)
            animation.start()

            refreshAnimations.add(animation)

            // Only the label drops to 00. rakeCount still holds the old value, which the event
            // reports and which the undo path restores.
            binding.tvRakeCount.text = padTwoDigits(0)
            binding.ivBtnRefresh.isInvisible = true
            binding.ivHeaderReset.isVisible = true
            val params = bundleOf(
                "ps_product_type" to PsProductType.BELNELIX.productIdentifier,
                "ps_thing_name" to thingName,
                "ps_rake_count" to rakeCount
            )
            PsApplication.psAnalyticHelper?.logEvent("scf_rake_count_reset", PsDataAnalyticType.EVENT, params)
            getAnalytics().logEvent("scf_rake_count_reset", params)

            postRakeCount(0)

            // clears the locally stored rake count once the countdown ends
            viewModel.startClearLocalRakeCountCountDown()
        } else {
            // Hides the tooltip at once so it is not visible while it slides back down.
            binding.rrToolTip.alpha = 0f

            hideAnimations.stopAndClear()

            val target = binding.ivBtnRefreshSelected
            val tooltip = binding.rrToolTip
            val reset = binding.ivBtnRefresh
            val cancel = binding.ivHeaderReset

            val animation = AnimatorSet()
            // The icon moves to +110px over 500ms, the header undo button fades out over 250ms and
            // the tooltip drops 60px over 300ms.
            val translateX = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 110f)
            translateX.repeatCount = 0
            translateX.duration = 500L
            val hideCancel = ObjectAnimator.ofFloat(cancel, View.ALPHA, 0f)
            translateX.repeatCount = 0
            hideCancel.duration = 250L
            val hideTooltip = ObjectAnimator.ofFloat(tooltip, View.TRANSLATION_Y, 60f)
            hideTooltip.repeatCount = 0
            hideTooltip.duration = 300L

            hideTooltip.addListener(ViewFadeListener(this, reset, cancel))

            animation.playTogether(translateX, hideTooltip, hideCancel)
            animation.start()

            hideAnimations.add(animation)

            // The header reset listener passes true. That cancels the pending clear and reposts
            // the saved count, so the reset is undone. False leaves the label at 00.
            if(restore) {
                viewModel.cancelClearLocalRakeCountCountDown()
                postRakeCount(rakeCount)
                binding.tvRakeCount.text = padTwoDigits(rakeCount)
            } else {
                binding.tvRakeCount.text = padTwoDigits(0)
            }
        }
    }

    /**
     * Needs mProduct to be initialized.
     */
    fun isConnected(): Boolean = viewModel.isConnected(mProduct)

    fun updateChart(periodLevel: ChartPeriod?) {
        // Does nothing until onCreateView has set mChart and the product observer has set
        // mProduct. An early rake-history emission therefore draws nothing, and the later product
        // emission redraws.
        if(::mProduct.isInitialized && ::mChart.isInitialized) {
            val activity = requireActivity()
            val chart = mChart
            val connected = isConnected()
            // Reads the first data set if there is one; any exception or cast failure gives null.
            // It then recolours the line to match the connection state.
            val data : LineDataSet? = try { chart.data?.getDataSetByIndex(0) as LineDataSet? } catch (ex : Exception) { null }
            val dataSet : LineDataSet? = if(data is LineDataSet) data else null
            dataSet?.color = ContextCompat.getColor(activity, if (connected) R.color.psColorTextPrimary else R.color.psColorTextSecondary)

            // Uses the explicit argument if given, else the last period, else WEEK. For example,
            // an observer call with null before any tap resolves to WEEK.
            val period = periodLevel ?: (this@ScfRakeCountFragment.period ?: ChartPeriod.WEEK)
            // Button restyling runs only on the first draw or when the period changes; tapping the
            // current period skips it.
            if(this@ScfRakeCountFragment.period == null || period != this@ScfRakeCountFragment.period) {
                val buttonWeek: TextView = binding.llTvWeek
                val buttonMonth: TextView = binding.llTvMonth
                val buttonYear: TextView = binding.llTvYear
                val styleActivity = requireActivity()

                // Resets all three buttons to the plain style before highlighting the chosen one.
                buttonWeek.setBackgroundResource(0)
                buttonMonth.setBackgroundResource(0)
                buttonYear.setBackgroundResource(0)

                // Below API 23 only the context-taking setTextAppearance overload exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    buttonWeek.setTextAppearance(styleActivity, R.style.PsBodyStyle)
                    buttonMonth.setTextAppearance(styleActivity, R.style.PsBodyStyle)
                    buttonYear.setTextAppearance(styleActivity, R.style.PsBodyStyle)
                } else {
                    buttonWeek.setTextAppearance(R.style.PsBodyStyle)
                    buttonMonth.setTextAppearance(R.style.PsBodyStyle)
                    buttonYear.setTextAppearance(R.style.PsBodyStyle)
                }

                // The when has no else branch, so it covers every ChartPeriod value.
                val button = when (period) {
                    ChartPeriod.WEEK -> binding.llTvWeek
                    ChartPeriod.MONTH -> binding.llTvMonth
                    ChartPeriod.YEAR -> binding.llTvYear
                }

                val connectedActivity = requireActivity()
                val connectedState = isConnected()
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    button.setTextAppearance(connectedActivity, R.style.PsDescriptionStyle)
                } else {
                    button.setTextAppearance(R.style.PsDescriptionStyle)
                }
                // The selected button gets the primary fill when connected and the shaded fill
                // otherwise.
                button.setBackgroundResource(
                    if (connectedState) R.drawable.bg_bordered_tl3_tr3_bl3_br3_color_fillet_primary
                    else R.drawable.bg_bordered_tl3_tr3_bl3_br3_color_shade_r9)
            }

            val context = context
            val productRakes = productsRakes

            val textDescription: TextView = binding.tvRakePeriodAbb
            val textTitle: TextView = binding.tvRakePeriod
            val rakesTotal: TextView = binding.tvRakeCountSmall

            val rakeCount = rakeCount
            val chartConnected = isConnected()
            val onChartUpdated: (Int, ChartPeriod) -> Unit = { count, _ ->
                binding.tvRakeCountTotal.text = String.format("%d", count)
            }

            if(context != null) {
                when (period) {
                    ChartPeriod.WEEK -> {
                        textDescription.text = context.getString(R.string.scf_dashboard_week)
                        textTitle.text = context.getString(R.string.scf_dashboard_week_rake_count)
                        rakesTotal.contentDescription = context.getString(R.string.accessibility_scf_dashboard_rakes_in_this_week, rakeCount.toString())
                    }
                    ChartPeriod.MONTH -> {
                        textDescription.text = context.getString(R.string.scf_dashboard_month)
                        textTitle.text = context.getString(R.string.scf_dashboard_month_rake_count)
                        rakesTotal.contentDescription = context.getString(R.string.accessibility_scf_dashboard_rakes_in_this_week, rakeCount.toString())
                    }
                    ChartPeriod.YEAR -> {
                        textDescription.text = context.getString(R.string.scf_dashboard_year)
                        textTitle.text = context.getString(R.string.scf_dashboard_year_rake_count)
                        rakesTotal.contentDescription = context.getString(R.string.accessibility_scf_dashboard_rakes_in_this_year, rakeCount.toString())
                    }
                }

                // With an empty history, only the no-data text and its style are set; any data
                // already in the chart is left in place.
                if (productRakes.isEmpty()) {
                    val noDataText = context.getString(R.string.ps_empty_historical_chart)
                    chart.setNoDataText(noDataText)
                    chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.psColorTextPositive))
                    chart.getPaint(Chart.PAINT_INFO).textSize = context.resources.getDimension(R.dimen.ps_text_vi_body)
                } else {
                    // Each series item becomes one point, with its index as x and its value as y.
                    // For example, values [3,0,5] give (0,3), (1,0), (2,5).
                    val axisItems = RakeChartHelper.buildRakeSeries(productRakes, period)
                    val entries = ArrayList<Entry>()
                    val items = RakeChartHelper.buildRakeSeries(productRakes, period)
                    (0 until items.size).forEach { index ->
                        val item = items[index]
                        entries.add(Entry(index.toFloat(), item.value.toFloat()))
                    }

                    // If the chart already has a data set, the values are swapped in place. Both
                    // the data and the chart are then notified so the bounds are recomputed.
                    // Otherwise a styled set is built once.
                    val isDataExisted = chart.data != null && chart.data.dataSetCount > 0
                    if (isDataExisted) {
                        val set1 = chart.data.getDataSetByIndex(0) as LineDataSet
                        set1.values = entries
                        set1.color = ContextCompat.getColor(context, if (chartConnected) R.color.psColorTextPrimary else R.color.psColorTextSecondary)
                        chart.data.notifyDataChanged()
                        chart.notifyDataSetChanged()
                    } else {
                        val set1 = LineDataSet(entries, "DataSet 1")
                        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                        set1.cubicIntensity = 0.2f
                        set1.setDrawFilled(false)
                        set1.setDrawCircles(false)
                        set1.lineWidth = 2.1f
                        set1.color = ContextCompat.getColor(context, if (chartConnected) R.color.psColorTextPrimary else R.color.psColorTextSecondary)
                        set1.setDrawHorizontalHighlightIndicator(false)
                        set1.fillFormatter = IFillFormatter { _, _ -> chart.axisLeft.axisMinimum }
                        // Left-axis labels show whole numbers; this pairs with the granularity of
                        // 1 set in onViewCreated.
                        chart.axisLeft.valueFormatter = IAxisValueFormatter { value, _ -> value.toInt().toString() }

                        val lineData = LineData(set1)
                        lineData.setValueTextSize(9f)
                        lineData.setDrawValues(false)
                        chart.data = lineData
                        chart.xAxis.axisLineColor = ContextCompat.getColor(context, R.color.psColorActive400)
                        chart.axisLeft.axisLineColor = ContextCompat.getColor(context, R.color.psColorActive400)
                    }

                    val xAxis = chart.xAxis
                    // With force set to true, setLabelCount spreads exactly this many labels
                    // evenly: 7 for week, 25 for month, 12 for year.
                    val interval = when (period) {
                        ChartPeriod.WEEK -> 7
                        ChartPeriod.MONTH -> 25
                        ChartPeriod.YEAR -> 12
                    }
                    xAxis.setLabelCount(interval, true)

                    chart.invalidate()
                    // The formatter receives the period and the same series used for the entries.
                    chart.xAxis.valueFormatter = HourAxisFormatter(period, axisItems, context)
                    // The label is rewritten on each pass and ends as the period total padded to
                    // two digits. For example, 4+7+2 gives "13" and a lone 3 gives "03". An empty
                    // series leaves the label unchanged.
                    var periodRakes = 0
                    (0 until axisItems.size).forEach { index ->
                        periodRakes += axisItems[index].value
                        rakesTotal.text = String.format("%02d", periodRakes)
                    }
                    onChartUpdated(rakeCount, period)
                }

            }
            // Remembered even when drawing was skipped, so the next null-period call reuses it.
            this@ScfRakeCountFragment.period = period }
    }

    fun toggleGraphDetails() {
        // An expanded state is detected by the controls header being visible; from compact it
        // expands, otherwise it collapses through restoreGraphLayout.
        if(binding.llGraphControlsHeader.visibility == View.GONE) {
            val binding = binding
            // Disables the graph container so its click listener cannot fire while expanded; the
            // graph icon and close button handle collapsing.
            binding.rrGraph.isClickable = false
            binding.rrGraph.isEnabled = false
            binding.rrTopLayout.isGone = true
            binding.llSmallGraphNumbers.isGone = true
            binding.llGraphControlsHeader.isVisible = true
            val padding = dpToPx(10f, requireContext())
            binding.llGraphContainer.setPadding(padding, padding, padding, padding)

            // Turns on both axes and the expanded shadow style, and sets the no-data text used in
            // this mode.
            mChart.apply {
                context?.let { context ->
                    xAxis.isEnabled = true
                    axisLeft.isEnabled = true
                    RakeChartHelper.applyChartShadow(context, this, true)

                    val noDataText = context.getString(R.string.accessibility_scf_dashboard_rake_count_graph_no_data)
                    setNoDataText(noDataText)
                }
            }

            val params = bundleOf(
                "ps_product_type" to PsProductType.BELNELIX.productIdentifier,
                "ps_thing_name" to thingName
            )
            PsApplication.psAnalyticHelper?.logEvent("scf_graph_details_opened", PsDataAnalyticType.EVENT, params)
            getAnalytics().logEvent("scf_graph_details_opened", params)

            // Stretches the wrapper, the graph and the numbers row to fill their parent;
            // restoreGraphLayout sets them back to wrap_content.
            binding.llGraphWrapper.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            binding.rrGraph.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            binding.llSmallGraphNumbers.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        } else restoreGraphLayout()
    }

    fun postRakeCount(count: Int) {
        viewModel.postRakeCount(thingName, count)
    }

    /**
     * Puts the compact layout back: the graph is clickable again, the header and numbers are
     * visible, the controls are hidden, the padding is zero, the icon scale is 1 and the heights
     * are wrap_content. onViewCreated and the close button call it.
     */
    fun restoreGraphLayout() {
        val binding = binding
        binding.rrGraph.isClickable = true
        binding.rrGraph.isEnabled = true
        binding.rrTopLayout.isVisible = true
        binding.llSmallGraphNumbers.isVisible = true
        binding.llGraphControlsHeader.isGone = true
        binding.llGraphContainer.setPadding(0, 0, 0, 0)
        binding.ivGraphIcon.scaleX = 1f
        binding.ivGraphIcon.scaleY = 1f

        RakeChartHelper.styleChart(mChart)

        binding.llGraphWrapper.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        binding.rrGraph.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        binding.llSmallGraphNumbers.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
    }

    ////
    // endregion
    ////

    ////
    // region Fragment overrides
    ////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Captures the chart before onViewCreated, so updateChart's guard sees mChart once
        // observers start firing.
        return binding.root.apply {
            mChart = binding.chart1
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears view animations and stops every tracked animator set, so none keeps running while
        // paused.
        binding.ivRakeAnimation.clearAnimation()
        binding.vAnimationOuter.clearAnimation()
        binding.btnRake.clearAnimation()
        binding.vAnimationInner.clearAnimation()
        binding.ivBtnRefresh.clearAnimation()
        binding.ivBtnRefreshSelected.clearAnimation()
        binding.llRefreshBackground.clearAnimation()
        binding.rrToolTip.clearAnimation()
        showAnimations.stopAndClear()
        refreshAnimations.stopAndClear()
        hideAnimations.stopAndClear()

        // Pairs with resumeUpdateRakeCount in onResume.
        viewModel.pauseUpdateRakeCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts in the compact layout before any data arrives.
        restoreGraphLayout()

        observeData(viewLifecycleOwner, viewModel.productsResources(thingName), false) { product ->
            product?.let {
                mProduct = it
                updateChart(null)
            }
        }

        observeData(viewLifecycleOwner, viewModel.productRakesAsLiveData(thingName), false) { rakes ->
            productsRakes.clear()
            rakes?.let { productsRakes.addAll(it) }
            updateChart(null)
        }

        // A null count becomes 0. Zero or less shows the refresh button; a positive count shows
        // the header undo button instead. For example, 3 shows "03" with undo visible.
        observeData(viewLifecycleOwner, viewModel.localRakeCountAsLiveData(), false) { count ->
            rakeCount = count ?: 0
            binding.tvRakeCount.text = padTwoDigits(rakeCount)

            if (rakeCount <= 0) {
                binding.ivBtnRefresh.isVisible = true
                binding.ivHeaderReset.isGone = true
            } else {
                binding.ivBtnRefresh.isGone = true
                binding.ivHeaderReset.isVisible = true
            }
        }

        (activity as? ActScfDashboard)?.apply {
            // When hosted in ActScfDashboard, the toolbar is hidden and the activity is told
            // through onToolbarHidden.
            binding.toolbar.isGone = true
            onToolbarHidden()
        }

        binding.rrGraph.setOnClickListener {
            toggleGraphDetails()
        }

        binding.ivBtnRefresh.setOnClickListener {
            animateRefresh(true, false)
        }

        binding.ivHeaderReset.setOnClickListener {
            animateRefresh(false, true)
        }

        binding.btnRake.setOnClickListener {
            // The rake button acts only while the undo button is visible; it then performs that
            // button's click, restoring the saved count.
            if (binding.ivHeaderReset.visibility == View.VISIBLE) {
                binding.ivHeaderReset.callOnClick()
            }
        }

        binding.btnRakeNow.setOnClickListener(DashboardClickListener(this, 3))

        // The period buttons pass an explicit period, which forces the button restyle in
        // updateChart when it differs from the current one.
        binding.llBtnWeek.setOnClickListener {
            updateChart(ChartPeriod.WEEK)
        }

        binding.llBtnMonth.setOnClickListener {
            updateChart(ChartPeriod.MONTH)
        }

        binding.llBtnYear.setOnClickListener {
            updateChart(ChartPeriod.YEAR)
        }

        binding.ivBtnClose.setOnClickListener {
            restoreGraphLayout()
        }

        binding.ivGraphIcon.setOnClickListener {
            toggleGraphDetails()
        }

        // Placeholder totals shown until the first chart draw replaces them.
        val defaultRakeCountString = String.format("%d", 0)
        binding.tvRakeCountSmall.text = padTwoDigits(0)
        binding.tvRakeCountTotal.text = defaultRakeCountString

        ////
        // region Chart configuration
        ////

        val chart = mChart
        val activity = requireActivity()
        chart.setBackgroundColor(ContextCompat.getColor(activity, R.color.psColorGrey24))

        chart.description.isEnabled = false

        // Touch, drag, scale and pinch are all off, so the chart only displays data.
        chart.setTouchEnabled(false)

        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)

        chart.setPinchZoom(false)

        val xAxis: XAxis = chart.xAxis
        xAxis.isEnabled = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = ContextCompat.getColor(activity, R.color.psColorGrey100)

        val leftAxis: YAxis = chart.axisLeft
        leftAxis.textColor = ContextCompat.getColor(activity, R.color.psColorGrey100)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // A granularity of 1 keeps the left-axis steps at whole rake counts.
        leftAxis.granularity = 1.0f

        val rightAxis: YAxis = chart.axisRight
        rightAxis.isEnabled = false

        val legend = chart.legend
        legend.isEnabled = false

        // software layer so the line shadow is drawn
        chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The shadow is blurred 15px and offset 5px right and down; it relies on the software
        // layer set just above.
        chart.renderer.paintRender.setShadowLayer(15f, 5f, 5f, ContextCompat.getColor(activity, R.color.psColorShade50))

        chart.setNoDataText(activity.getString(R.string.accessibility_scf_dashboard_rake_count_graph_no_data))
        chart.setNoDataTextColor(ContextCompat.getColor(activity, R.color.psColorTextPositive))
        chart.getPaint(Chart.PAINT_INFO).textSize = activity.resources.getDimension(R.dimen.ps_text_vi_body)

        mChart.apply {
            context?.let { context ->
                xAxis.isEnabled = false
                axisLeft.isEnabled = false
                RakeChartHelper.applyChartShadow(context, this, false)

                val noDataText = context.getString(R.string.ps_empty_historical_chart)
                setNoDataText(noDataText)
            }
        }
        ////
        // endregion
        ////
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen(requireContext(), "scf_dashboard", bundleOf(
            "ps_product_type" to PsProductType.BELNELIX.productIdentifier,
            "ps_thing_name" to thingName
        ))

        // Restarts count updates for this thing, undoing pauseUpdateRakeCount from onPause.
        viewModel.resumeUpdateRakeCount(thingName)
    }

    ////
    // endregion Fragment overrides
    ////

    companion object {
        /**
         * Pads to at least two digits: 7 gives "07", 123 gives "123" and -1 gives "-1".
         */
        fun padTwoDigits(value: Int) = String.format("%02d", value)
    }
}
