package app.selretra.onboarding

import android.content.DialogInterface
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

/**
 * The pet type dialog of [AmazonDashFragment], as [AmazonDashInfoDialogListener] is for the info
 * screen: opCode 0 opens the cat DRS page, and any other value opens the dog one.
 */
class AmazonDashDialogListener(private val owner : AmazonDashFragment,
                               private val opCode : Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog : DialogInterface?, which : Int) {
        val h = owner.requireActivity() as ActSmfOnboarding
        when (opCode) {
            0 -> h.openAwsDrs("rensatix-selretra-2-0-0-cat")
            else -> h.openAwsDrs("rensatix-selretra-2-0-0-dog")
        }
    }
}
