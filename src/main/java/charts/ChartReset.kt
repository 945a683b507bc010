package charts

import android.content.Context
import app.util3.TimeUtils
import com.github.mikephil.charting.charts.BarChart
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod

/** Empties the chart and styles it again for [period], before the period's data arrives. */
fun BarChart.reset(context: Context, period: PsGpsbChartTimePeriod) {
    clear()
    TimeUtils.styleChart(this, context, period)
}
