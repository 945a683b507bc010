package app.ui.gpsb

import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.gpsb.GpsbDataEntry
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod

/**
 * Takes per-period chart data into the insights view model and recomputes the chart totals. Both
 * values of m do the same thing.
 */
class MapDataSetter(
    @JvmField val vm: GpsbInsightsViewModel,
    @JvmField val m: Int
) : Lambda<Unit>(1), (Map<*, *>) -> Unit {
    override fun invoke(data: Map<*, *>) {
        when (m) {
            0 -> {
                // The cast is unchecked, so entries of other types only fail later, when they are
                // read.
                vm.dataByPeriod = data as Map<PsGpsbChartTimePeriod, Map<PsGpsbActivityType, List<GpsbDataEntry>>>
                vm.updateChartTotals()
            }
            else -> {
                vm.dataByPeriod = data as Map<PsGpsbChartTimePeriod, Map<PsGpsbActivityType, List<GpsbDataEntry>>>
                vm.updateChartTotals()
            }
        }
    }
}
