/*
 * Receives responses for the key-details screen and handles them according to an integer action.
 * Action 0 stores the product, dismisses the progress dialog and refreshes the sections. Action 1
 * dismisses the dialog, then finishes the settings activity on Right or shows an error on Left.
 * Any other action stores a pet.
 */
package app.prirobex.settings

import app.either.ActivityState
import app.either.Left
import app.either.Right
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class CsdSettingsCallback(private val fragment: CsdKeyDetailsFragment, private val action: Int) :
    (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (action) {
            0 -> {
                // The unchecked cast throws if the response is not of the type this action
                // expects.
                val product = response as PsCSDProduct
                fragment.latestProduct = product
                (fragment.activity as ActCSDSettings).dismissProgressDialog()
                fragment.updateKeyTypeSections()
            }

            1 -> {
                val activityState = response as ActivityState
                (fragment.activity as ActCSDSettings).dismissProgressDialog()
                // An ActivityState that is neither Right nor Left leaves the screen open with no
                // message.
                if (activityState is Right) {
                    (fragment.activity as ActCSDSettings).finish()
                } else if (activityState is Left) {
                    fragment.showErrorDialog(message = fragment.getString(R.string.error_message))
                }
            }

            else -> {
                val pet = response as PsModelPet
                // Sections are redrawn only when the pet differs from latestPet, so repeated
                // identical emissions do no UI work.
                if (pet != fragment.latestPet) {
                    fragment.latestPet = pet
                    fragment.updateKeyTypeSections()
                }
            }
        }
    }
}
