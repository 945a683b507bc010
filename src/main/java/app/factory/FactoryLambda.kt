/*
 * Supplies a new FactoryItem on every get call, and get2 returns the same thing through get.
 */
package app.factory

import app.functional.Supplier
import app.items.FactoryItem
import kotlin.jvm.internal.Lambda

object FactoryLambda : Lambda<Any?>(0), Supplier {
    override fun get(): Any {
        return FactoryItem()
    }

    override fun get2(): Any = get()
}
