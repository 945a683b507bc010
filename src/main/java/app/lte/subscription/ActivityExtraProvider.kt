package app.lte.subscription

import android.app.Activity
import app.util3.getParcelableFromIntent
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet
import net.rensatix.platform.views.lte.subscription.ActLteSubscription

/**
 * Reads the launch extras of [ActLteSubscription]: tag 0 returns the new collar,
 * tag 1 the "show dashboard on finish" flag, any other tag the "show success screen" flag.
 */
class ActivityExtraProvider(val subscription: ActLteSubscription, val tag: Int) : Lambda<Any>(0), () -> Any {

    /**
     * Tag 0 returns the parcelable collar; tags 1 and above return a Boolean from readFinishFlag.
     */
    override fun invoke(): Any {
        when (this.tag) {
            0 -> {
                val intent = subscription.intent
                val parcelable = intent.getParcelableFromIntent("CONST_NEW_COLLAR", PsProvisionedCollarAssociatedWithPet::class.java
                )
                // Throws if the launch intent carries no "CONST_NEW_COLLAR" extra, so the activity
                // must always be started with a collar.
                return parcelable!! as PsProvisionedCollarAssociatedWithPet
            }
            1 -> return readFinishFlag()
            else -> return readFinishFlag()
        }
    }

    fun readFinishFlag(): Boolean {
        val activity: Activity = subscription
        return when (this.tag) {
            // When the extra is absent, the dashboard is shown on finish by default, but the
            // success screen is not.
            1 -> activity.intent.getBooleanExtra("extra_show_dashboard_on_finish", true)
            else -> activity.intent.getBooleanExtra("extra_show_success_screen", false)
        }
    }
}
