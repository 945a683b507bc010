package app.help

import android.content.Context
import android.content.Intent
import net.rensatix.platform.views.rensatix.help.ActHelpCenter

/** The help center with no product context (HelpCenterIntents.createDefaultHelpCenterIntent). */
fun ActHelpCenter.Companion.createHelpCenterIntent(context: Context): Intent =
    HelpCenterIntents.createHelpCenterIntent(context, null, null, null, null, null)
