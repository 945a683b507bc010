package app.dialogs

import app.dialog.AlertDialogBuilder
import app.selretra.onboarding.AmazonDashFragment
import app.selretra.onboarding.AmazonDashInfoFragment
import app.selretra.onboarding.AmazonDashInfoDialogListener
import app.selretra.onboarding.PetTypeDialogListener
import net.rensatix.platform.R

/**
 * Fills the Amazon Dash offer's pet type dialog: its two buttons open the cat or the dog
 * replenishment page. Kind 3 is shown from AmazonDashFragment, any other kind from
 * AmazonDashInfoFragment; an owner of the other class throws on the cast.
 */
class PetTypeDialog(private val kind: Int, private val owner: Any) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.setTitle(R.string.smf_dash_pet_type_title)
        if (kind == 3) {
            builder.setPositiveButton(R.string.cat, PetTypeDialogListener(owner as AmazonDashFragment, 0))
            builder.setNegativeButton(R.string.dog, PetTypeDialogListener(owner, 1))
        } else {
            builder.setPositiveButton(R.string.cat, AmazonDashInfoDialogListener(owner as AmazonDashInfoFragment, 0))
            builder.setNegativeButton(R.string.dog, AmazonDashInfoDialogListener(owner, 1))
        }
    }
}
