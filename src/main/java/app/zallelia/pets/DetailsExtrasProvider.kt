/*
 * Supplies values to the pet details screen by kind. Kind 0 opens the correction screen for the
 * current collar, if there is one, and returns Unit; the other kinds return the collar_module,
 * collar_serial or CONST_THING_NAME intent extra.
 */
package app.zallelia.pets

import android.app.Activity
import net.rensatix.platform.views.gpsb.home.pets.details.ActGpsbPetDetails
import app.zallelia.GpsbCorrectionIntents

class DetailsExtrasProvider(val details: ActGpsbPetDetails, val kind: Int) : () -> Any {
  override fun invoke(): Any {
    val details = details
    val result = when (kind) {
      0 -> {
        val details = details
        val collar = details.petCollar
        if (collar != null) {
          details.startActivity(GpsbCorrectionIntents.createIntent(details, collar))
        }
        Unit
      }
      1 -> extraString()
      2 -> extraString()
      else -> extraString()
    }
    return result
  }

  fun extraString(): String {
    val act: Activity = details
    val s = when (kind) {
      1 -> act.intent.getStringExtra("collar_module")
      2 -> act.intent.getStringExtra("collar_serial")
      else -> act.intent.getStringExtra("CONST_THING_NAME")
    }
    // !! throws NullPointerException when the activity was started without the requested extra.
    return s!!
  }
}
