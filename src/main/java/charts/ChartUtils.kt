/*
 * Static wrappers over the app.util3 BarChart extensions setPeriod and setData, callable from
 * Java. Each passes its arguments through unchanged and returns what the extension returns.
 */
package charts

import app.util3.setData
import app.util3.setPeriod
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod

/** The GPSB chart helpers, as called from the pet details screen. */
object ChartUtils {
    @JvmStatic
    fun configureForPeriod(chart: BarChart, period: PsGpsbChartTimePeriod) = chart.setPeriod(period)

    @JvmStatic
    fun setBarData(chart: BarChart, entries: List<BarEntry>, period: PsGpsbChartTimePeriod, barColor: Int, shadowColor: Int) =
        chart.setData(entries, period, barColor, shadowColor)
}
