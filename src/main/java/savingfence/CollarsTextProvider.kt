package savingfence

import android.content.Context
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.getPetNameOrDefaultName

/**
 * Texts of the collar selection built from its collars: [kind] 1 the message naming (in bold)
 * every pet the fence goes to, 0 the advisory naming the pets whose collar is not ready yet
 * (null when all are).
 */
class CollarsTextProvider(val state: CollarSelectionLoaded, val kind: Int) : (Context) -> Any? {
    override fun invoke(context: Context): Any? = when (kind) {
        0 -> state.collars.filterNot { it.isReady() }.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.petName(context) }
        1 -> state.collars.joinToString(", ") { "<b>" + it.petName(context) + "</b>" }
        else -> throw IllegalArgumentException("CollarsTextProvider kind $kind")
    }

    private fun PsLteCollar.petName(context: Context) = getPetNameOrDefaultName(context).orEmpty()
}

/** A collar takes a fence now: it is active and neither updating nor waiting for pairing steps. */
fun PsLteCollar.isReady(): Boolean = isActivatedOrPending && !isUpdating && !shouldShowCollar2PairingInstructions()
