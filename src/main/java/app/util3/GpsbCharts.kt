package app.util3

import app.schedule.ui.ChartTimeAxisFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod

/** Labels the x axis for [period]: hours of today, days of the week, or days of the month. */
fun BarChart.setPeriod(period: PsGpsbChartTimePeriod) {
    xAxis.valueFormatter = ChartTimeAxisFormatter(this, period)
    xAxis.granularity = 1f
    xAxis.setLabelCount(
        when (period) {
            PsGpsbChartTimePeriod.Today -> 6
            PsGpsbChartTimePeriod.Week -> 7
            PsGpsbChartTimePeriod.Month -> 5
        },
        false,
    )
}

/** Shows [entries] as bars in [barColor] over a [shadowColor] track, labelled for [period]. */
fun BarChart.setData(entries: List<BarEntry>, period: PsGpsbChartTimePeriod, barColor: Int, shadowColor: Int) {
    setPeriod(period)
    val dataSet = BarDataSet(entries, "")
    dataSet.color = barColor
    dataSet.barShadowColor = shadowColor
    setDrawBarShadow(true)
    data = BarData(dataSet).apply { barWidth = 0.6f }
    invalidate()
}

/** Chart styling shared by the GPSB charts. */
object TimeUtils {
    @JvmStatic
    fun styleChart(chart: BarChart, context: android.content.Context, period: PsGpsbChartTimePeriod) {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.axisLeft.axisMinimum = 0f
        chart.isScaleEnabled = false
        chart.isDragEnabled = false
        chart.setPinchZoom(false)
        chart.setNoDataText("")
        chart.setPeriod(period)
    }
}
