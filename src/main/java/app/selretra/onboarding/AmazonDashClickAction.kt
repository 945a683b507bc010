/*
 * Maps a click code to an onboarding action for AmazonDashFragment: code 0 shows PetTypeDialog on
 * a BaseMqttActivity host, code 1 pushes AmazonDashInfoFragment, and any other code finishes
 * ActSmfOnboarding.
 */
package app.selretra.onboarding

import app.base2.BaseMqttActivity
import app.dialogs.PetTypeDialog
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class AmazonDashClickAction(private val owner : AmazonDashFragment, private val opCode : Int) :
    () -> Unit {

    override fun invoke() {
        when (opCode) {
            0 -> with(AmazonDashFragment) {
                // The as? cast yields null for any other host type, so the dialog is skipped
                // instead of throwing.
                val host = owner.activity as? BaseMqttActivity
                host?.showDialog(PetTypeDialog(3, owner), true)
            }
            1 -> {
                val f = AmazonDashInfoFragment()
                (owner.activity as ActSmfOnboarding).showFragment(f, "javaClass", true)
            }
            else -> (owner.activity as ActSmfOnboarding).finish()
        }
    }
}
