/*
 * Puts four operations on product summaries behind one function type, chosen by mode and exposed
 * as shared companion instances. They are a predicate on GPS LTE types, a mapper that marks
 * final-act-error summaries offline, and two sorts that use ProductComparator with mode 0 or 1.
 * Callers must pass the argument type that each mode casts to, or a ClassCastException follows.
 */
package app.dashboard2

import app.util3.isFinalActError
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsProductSummary

class ProductSummaryFunction(
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (mode) {
        // Yields a Boolean that is true for any product type outside the four GPS LTE variants, so
        // filtering with it drops those.
        0 -> {
            (arg as PsProductSummary).productType !in listOf(
                PsProductType.GPSLTE,
                PsProductType.GPSLTE_COLLAR,
                PsProductType.GPSLTE_2_BASE,
                PsProductType.GPSLTE_2_COLLAR,
            )
        }

        1 -> {
            (arg as List<PsProductSummary>).map { summary ->
                if (summary.isFinalActError) {
                    // A summary with a final act error is shown as OFFLINE, and its MQTT status is
                    // cleared so only that status remains.
                    summary.copy(defConnectionStatus = "OFFLINE", mqttConnectionStatus = null, mqttConnectionStatusLastUpdated = null)
                } else {
                    summary
                }
            }
        }

        2 -> {
            (arg as List<PsProductSummary>).sortedWith(ProductComparator(0))
        }

        else -> {
            (arg as List<PsProductSummary>).sortedWith(ProductComparator(1))
        }
    }

    companion object {
        @JvmField
        val GPS_LTE_FILTER: ProductSummaryFunction = ProductSummaryFunction(0)

        @JvmField
        val OFFLINE_MARKER: ProductSummaryFunction = ProductSummaryFunction(1)

        @JvmField
        val FIRST_MAPPER: ProductSummaryFunction = ProductSummaryFunction(2)

        @JvmField
        val SECOND_MAPPER: ProductSummaryFunction = ProductSummaryFunction(3)
    }
}
