/*
 * Gives the add-pet activity three callbacks chosen by index: back navigation after hiding the
 * keyboard, the collar parcelable from the intent, or the thing-name string.
 */
package gpsb.addpet

import app.util3.getParcelableFromIntent
import extensions.hideKeyboard
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.views.gpsb.addpet.ActGpsbAddPet

class AddPetAction(private val pet: ActGpsbAddPet, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                pet.hideKeyboard()
                pet.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                pet.intent.getParcelableFromIntent("PET_MODEL_KEY", PsGpsbPetCollar::class.java)
            }
            else -> {
                // The !! throws NullPointerException when the extra is missing.
                pet.intent.getStringExtra("CONST_THING_NAME")!!
            }
        }
    }
}
