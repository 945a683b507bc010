package summary

import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsProductSummary

/** The mapping steps PsProductSummaryViewModel applies to the product summary lists. */
object SummaryTransforms {

    private val GPS_LTE_TYPES = listOf(PsProductType.GPSLTE, PsProductType.GPSLTE_COLLAR,
            PsProductType.GPSLTE_2_BASE, PsProductType.GPSLTE_2_COLLAR)

    /** Marks a summary item as selected when the product is a GPS LTE one. */
    @JvmField
    val GPS_LTE_FILTER: (Any?) -> Any? = { summary -> (summary as PsProductSummary).productType in GPS_LTE_TYPES }

    /** Drops repeated items, so a product mapped twice is listed once. */
    @JvmField
    val SECOND_MAPPER: (Any?) -> Any? = { items -> (items as List<*>).distinct() }

    /** A summary whose connection status is unknown is shown as offline. */
    @JvmField
    val OFFLINE_MARKER: (List<PsProductSummary>) -> List<PsProductSummary> = { summaries ->
        summaries.map { summary ->
            if (summary.connectionStatus == null || summary.connectionStatus == "UNKNOWN") {
                summary.copy(defConnectionStatus = "OFFLINE")
            } else {
                summary
            }
        }
    }
}
