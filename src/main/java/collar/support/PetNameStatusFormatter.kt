/*
 * Builds the collars screen text from a CollarsSummary. Index 0 gives the notice line, which may
 * be null, and any other index gives the title. The when below is ordered, so the first matching
 * case wins: pairing instructions come before the all-LTE1 cases, and each single-collar case
 * follows its multi-collar one. For example, a summary with several collars, none needing pairing
 * and all LTE1, yields ALL_COLLARS_ALL_LTE_MULTI.
 */
package collar.support

import android.content.Context
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsLteCollar

class PetNameStatusFormatter(
    private val summary: CollarsSummary,
    private val index: Int
) : (Context) -> String? {
    override fun invoke(context: Context): String? = getContentInternal(context)

    fun getContentInternal(context: Context): String? {
        if (index == 0) {
            if (!summary.hasNotice) {
                return null
            }
            if (summary.hasMultipleCollars) {
                return context.getString(R.string.ALL_COLLARS_NOTICE_MULTI)
            }
            // The name comes from the first collar whose pet has a profile name; if there is none,
            // an empty string is formatted in.
            val petName: String = (summary.collars as List<PsLteCollar>)
                .firstOrNull { it.pet?.profile?.name != null }
                ?.pet?.profile?.name ?: ""
            return context.getString(R.string.ALL_COLLARS_NOTICE_SINGLE, petName)
        }

        // An empty summary returns the plain title before any other check.
        if (summary.isEmpty) {
            return context.getString(R.string.ALL_COLLARS_TITLE)
        }

        return when {
            summary.allShowPairingInstructions && summary.hasMultipleCollars -> {
                context.getString(R.string.ALL_COLLARS_PAIR_COLLAR_MULTI)
            }

            summary.allShowPairingInstructions -> {
                val petName: String =
                    (summary.collarsWithPairingInstructions as List<PsLteCollar>).firstOrNull()?.pet?.profile?.name ?: ""
                context.getString(
                    R.string.ALL_COLLARS_PAIR_COLLAR_SINGLE,
                    petName,
                    context.getString(R.string.ALL_COLLARS_PRESS_AND_HOLD)
                )
            }

            summary.allLte1Collars && summary.hasMultipleCollars -> {
                context.getString(R.string.ALL_COLLARS_ALL_LTE_MULTI)
            }

            summary.allLte1Collars -> {
                context.getString(R.string.ALL_COLLARS_ALL_LTE_SINGLE)
            }

            summary.hasMultipleCollars -> {
                context.getString(R.string.ALL_COLLARS_TITLE_MULTI)
            }

            else -> context.getString(R.string.ALL_COLLARS_TITLE)
        }
    }
}

/** A notice (keep the collars near) shows while none of the collars needs the pairing steps. */
val CollarsSummary.hasNotice: Boolean
    get() = !isEmpty && noneShowPairingInstructions

/** The title asks to pair the collars that need the pairing steps. */
val CollarsSummary.allShowPairingInstructions: Boolean
    get() = anyShowPairingInstructions
