package app.util3

import app.belnelix.ui.DateFilterItem
import app.belnelix.ui.DeviceFilterItem
import app.belnelix.ui.FilterItem
import app.belnelix.ui.ObleDexItem
import app.belnelix.ui.WasteFilterItem

/** The filter options the user picked (their selected flag set), in list order. */
fun <T : FilterItem> List<T>.getSelected(): List<T> = filter {
    when (it) {
        is DateFilterItem -> it.selected
        is ObleDexItem -> it.selected
        is DeviceFilterItem -> it.selected
        is WasteFilterItem -> it.selected
        else -> false
    }
}
