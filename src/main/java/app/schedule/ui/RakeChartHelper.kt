/*
 * Prepares and styles MPAndroidChart line charts of daily rake counts. buildRakeSeries turns
 * sparse readings into one zero-filled entry per day for the chosen period, oldest first.
 * formatAxisLabel maps an x index back to a label using that same ordering, so both must work on
 * the same list. styleChart hides two axes and installs an offset-free shadow, and
 * applyChartShadow can later turn the offset on once data exists. Dates are exchanged as
 * "yyyy-MM-dd" strings throughout.
 */
package app.schedule.ui

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import extensions.toDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import net.rensatix.platform.R
import net.rensatix.platform.data.models.belnelix.PsProductRakeCount
import app.belnelix.ChartPeriod

/**
 * Helper for rake chart rendering.
 */
object RakeChartHelper {

    /**
     * Build the rake series for the given period.
     * Pre-populates the full date range with zeros, then overlays real data.
     * The result is ordered from the oldest day to today.
     */
    fun buildRakeSeries(
        rawRakeReadings: ArrayList<PsProductRakeCount> ,
        period: ChartPeriod
    ): List<PsProductRakeCount> {
        val parsingDateFormat = "yyyy-MM-dd".toDateFormat()

        // 1. Keep only the readings inside the lookback window
        val weekAgo = Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, -1) }
        // The month window is 30 days and the year window 12 calendar months. Kept readings older
        // than the oldest range entry are simply not matched in the merge.
        val monthAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -30) }
        val yearAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -12) }

        val dateKeyedReadings = ArrayList<PsProductRakeCount>()
        for (reading in rawRakeReadings) {
            // Readings whose date string does not parse to a Date are skipped.
            val date: Date = parsingDateFormat.parse(reading.date) ?: continue
            when (period) {
                ChartPeriod.WEEK -> {
                    // The cutoffs carry the current time of day, while the date-only strings parse
                    // to the start of their day, and after() is strict. So a reading dated exactly
                    // seven days ago is excluded and one from six days ago is kept, matching the
                    // seven-entry range below.
                    if (date.after(weekAgo.time)) dateKeyedReadings.add(reading)
                }
                ChartPeriod.MONTH -> {
                    if (date.after(monthAgo.time)) dateKeyedReadings.add(reading)
                }
                ChartPeriod.YEAR -> {
                    if (date.after(yearAgo.time)) dateKeyedReadings.add(reading)
                }
                else -> { }
            }
        }

        // 3. Build complete date range (7 / 30 / 365 entries), starting today
        val dateRange = ArrayList<PsProductRakeCount>()
        // Blank entries run backwards from today, one day per step: for WEEK, index 0 is today and
        // index 6 is six days ago. Each blank has an empty second field and a zero value.
        val dateCursor = Calendar.getInstance()
        val dateFormat = "yyyy-MM-dd".toDateFormat()
        val rangeSize = when (period) {
            ChartPeriod.WEEK -> 7
            ChartPeriod.MONTH -> 30
            else -> 365
        }

        for (i in 0 until rangeSize) {
            val dateStr = dateFormat.format(dateCursor.time)
            dateRange.add(PsProductRakeCount(dateStr, "", 0))
            dateCursor.add(Calendar.DAY_OF_YEAR, -1)
        }

        // 4. Merge real data into the full range
        val mergedSeries = ArrayList<PsProductRakeCount>(dateRange.size)
        for (blank in dateRange) {
            // Matching is by exact date string. If two readings share a day, only the first in
            // input order is used, and days without a reading keep zero. Each blank is checked
            // against all kept readings, so cost grows with range size times reading count.
            val real = dateKeyedReadings.firstOrNull { it.date == blank.date }
            if (real != null) {
                mergedSeries.add(blank.copy(value = real.value))
            } else {
                mergedSeries.add(blank)
            }
        }

        // asReversed gives a reversed view of the merged list rather than a copy, which puts the
        // oldest day at index 0 and today at the last index.
        return mergedSeries.asReversed()
    }

    /**
     * Format the x-axis label for a given data point index.
     */
    @JvmStatic
    fun formatAxisLabel(
        value: Float,
        dataToRender: List<PsProductRakeCount>,
        period: ChartPeriod,
        todayString: String?
    ): String {
        // The float x value is truncated to an index, so 2.7 reads entry 2. An empty list or an
        // index past the end gives an empty label, and so does an unparsable date below.
        if (dataToRender.isEmpty() || value.toInt() >= dataToRender.size) {
            return ""
        }

        val cal = Calendar.getInstance()
        val parsingFormat = "yyyy-MM-dd".toDateFormat()

        return when (period) {
            ChartPeriod.WEEK -> {
                val date: Date = parsingFormat.parse(dataToRender[value.toInt()].date) ?: return ""
                cal.time = date
                val dayFormat = "EEE".toDateFormat()
                // Index 6 is the last of the seven WEEK entries, which buildRakeSeries makes
                // today, so it shows todayString instead of a weekday name when one is given.
                if (value == 6f && todayString != null) todayString
                else dayFormat.format(cal.time)
            }
            // MONTH labels show the day and short month, while YEAR labels show only the month.
            ChartPeriod.MONTH -> {
                val date: Date = parsingFormat.parse(dataToRender[value.toInt()].date) ?: return ""
                cal.time = date
                "dd-MMM".toDateFormat().format(cal.time)
            }
            ChartPeriod.YEAR -> {
                val date: Date = parsingFormat.parse(dataToRender[value.toInt()].date) ?: return ""
                cal.time = date
                "MMM".toDateFormat().format(cal.time)
            }
        }
    }

    /**
     * Apply or remove the shadow effect on a LineChart.
     */
    fun applyChartShadow(context: Context, chart: LineChart, hasData: Boolean) {
        // The software layer is set on every call, including when the shadow offset is being
        // turned off.
        chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Without data the offsets are zero, so the 15-pixel blur spreads evenly around the line.
        // With data the shadow shifts 5 pixels right and 5 down.
        val dx = if (hasData) 5f else 0f
        val dy = if (hasData) 5f else 0f
        val shadowColor = ContextCompat.getColor(context, R.color.colorBlackFull)
        chart.renderer.paintRender.setShadowLayer(15f, dx, dy, shadowColor)
    }

    /**
     * Initial style setup for a LineChart.
     */
    fun styleChart(chart: LineChart) {
        // A chart without a context is left unstyled.
        val context = chart.context ?: return

        // Only the x axis and the left axis are disabled; the right axis is not touched here.
        chart.xAxis.isEnabled = false
        chart.axisLeft.isEnabled = false

        // Enable software layer for shadow effect
        applyChartShadow(context, chart, false)

        // No-data placeholder text
        chart.setNoDataText(context.getString(R.string.label_fetching_readings))
    }
}
