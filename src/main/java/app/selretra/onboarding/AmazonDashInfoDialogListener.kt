/*
 * A dialog button handler for AmazonDashInfoFragment that ignores which button was pressed. Code 0
 * passes the cat-suffixed identifier to ActSmfOnboarding.openAwsDrs, and every other code passes
 * the dog-suffixed one. requireActivity throws if the fragment is detached when the click arrives.
 */
package app.selretra.onboarding

import android.content.DialogInterface
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class AmazonDashInfoDialogListener(private val owner : AmazonDashInfoFragment,
                                   private val opCode : Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog : DialogInterface?, which : Int) {
        when (opCode) {
            0 -> with(AmazonDashInfoFragment) {
                val h = owner.requireActivity() as ActSmfOnboarding
                h.openAwsDrs("rensatix-selretra-2-0-0-cat")
            }
            else -> with(AmazonDashInfoFragment) {
                val h = owner.requireActivity() as ActSmfOnboarding
                h.openAwsDrs("rensatix-selretra-2-0-0-dog")
            }
        }
    }

}
