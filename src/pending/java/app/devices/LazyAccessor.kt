package app.devices

import app.functional.Supplier

/**
 * kind 0 returns the product summary DAO; any other kind returns the notification DAO.
 */
class LazyAccessor(
    private val repository: SelreTraRepository,
    private val kind: Int,
) : Supplier<Any?> {
    override fun get(): Any? = when (kind) {
        0 -> repository.database.productSummaryDao()
        else -> repository.database.csdNotificationDao()
    }
}
