/*
 * Supplies a DAO from the repository's database value cast to PsDatabase: kind 0 gives
 * productSummaryDao, any other kind csdNotificationDao.
 */
package app.devices

import app.functional.Supplier
import net.rensatix.platform.data.database.PsDatabase

class LazyAccessor(
    private val repository: SelreTraRepository,
    private val kind: Int,
) : Supplier {
    override fun get2(): Any? = when (kind) {
        0 -> (repository.database.value as PsDatabase).productSummaryDao()
        else -> (repository.database.value as PsDatabase).csdNotificationDao()
    }
}
