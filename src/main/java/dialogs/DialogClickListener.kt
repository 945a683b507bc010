package dialogs

import android.content.DialogInterface
import net.rensatix.platform.views.gpsb.home.pets.details.ActGpsbPetDetails

/** Button of a screen's error dialog; kind 4 is the pet details' Retry (loads the collar again). */
class DialogClickListener(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            4 -> (target as ActGpsbPetDetails).reloadPetDetails()
        }
        dialog.dismiss()
    }
}
