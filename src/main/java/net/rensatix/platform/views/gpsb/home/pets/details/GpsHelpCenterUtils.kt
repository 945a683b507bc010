package net.rensatix.platform.views.gpsb.home.pets.details

import android.content.Context
import android.content.Intent
import app.help.HelpCenterIntents
import net.rensatix.platform.data.models.PsProductType

/** The help center's landing page of the GPS fences (LTE when [isLte], else GPS basic). */
object GpsHelpCenterUtils {
    fun buildGpsHelpLandingIntent(context: Context, isLte: Boolean): Intent =
        HelpCenterIntents.createHelpCenterIntent(
            context,
            if (isLte) PsProductType.GPSLTE else PsProductType.GPSBASIC,
            null, null, null, null,
        )
}
