package intents

import android.content.Context
import android.content.Intent
import app.lte.subscription.SubscriptionIntents
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet

/** The subscription screen's intent; see SubscriptionIntents.createIntent for the mask bits. */
fun SubscriptionIntents.createIntent(
    context: Context,
    collar: PsProvisionedCollarAssociatedWithPet,
    showSuccessScreen: Boolean,
    mask: Int,
): Intent = SubscriptionIntents.createIntent(this, context, collar, showSuccessScreen, mask)
