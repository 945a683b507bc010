/*
 * Uses the same cat/dog split as AmazonDashInfoDialogListener but is owned by AmazonDashFragment.
 * Code 0 opens the cat-suffixed identifier through ActSmfOnboarding.openAwsDrs and any other code
 * opens the dog one, whatever the value of which.
 */
package app.selretra.onboarding

import android.content.DialogInterface
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class PetTypeDialogListener(private val owner : AmazonDashFragment,
                            private val opCode : Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog : DialogInterface?, which : Int) {
        when (opCode) {
            0 -> with(AmazonDashFragment) {
                val h = owner.requireActivity() as ActSmfOnboarding
                h.openAwsDrs("rensatix-selretra-2-0-0-cat")
            }
            else -> with(AmazonDashFragment) {
                val h = owner.requireActivity() as ActSmfOnboarding
                h.openAwsDrs("rensatix-selretra-2-0-0-dog")
            }
        }
    }
}
