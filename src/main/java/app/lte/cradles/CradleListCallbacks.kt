package app.lte.cradles

import net.rensatix.platform.data.models.lte.PsLteCradle

/** Receives the charging base tapped in a [CradleListAdapter]. */
interface CradleListCallbacks {
    fun onUnitSelected(cradle: PsLteCradle)
}
