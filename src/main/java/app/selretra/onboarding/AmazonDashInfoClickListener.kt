/*
 * A View.OnClickListener for AmazonDashInfoFragment. Code 0 shows PetTypeDialog(4, owner) only if
 * the host is a BaseMqttActivity. Any other code finishes the host, which is cast without a check.
 */
package app.selretra.onboarding

import android.view.View
import app.base2.BaseMqttActivity
import app.dialogs.PetTypeDialog

class AmazonDashInfoClickListener(private val owner : AmazonDashInfoFragment,
                                  private val opCode : Int
) : View.OnClickListener {
    override fun onClick(v : View?) {
        when (opCode) {
            0 -> with(AmazonDashInfoFragment) {
                val host = owner.activity as? BaseMqttActivity
                host?.showDialog(PetTypeDialog(4, owner), true)
            }
            else -> with(AmazonDashInfoFragment) { (owner.activity as BaseMqttActivity).finish() }
        }
    }

}
