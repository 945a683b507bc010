package app.lte.onboarding

import android.content.Intent
import callbacks.BackPressedCallback
import app.binding.DashboardIntents
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

// The id selects which click action or lazy value this instance supplies
class ProductNotFoundAction(val context: ProductNotFoundFragment, val id: Int) : Lambda<Any>(0), Function0<Any> {

    /**
     * Id 0 builds the back-press callback held by backCallback; every other id runs perform() and
     * returns Unit.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> BackPressedCallback(14, context)
            else -> {
                perform()
                Unit
            }
        }
    }

    fun perform() {
        when (id) {
            1 -> {
                (context.listener as ActLteOnboarding).replaceStep(ErrorFragment::class.java.name)
            }
            2 -> {
                (context.listener as ActLteOnboarding).exitInSetupFlow()
            }
            else -> {
                val onboarding = context.listener as ActLteOnboarding
                onboarding.finish()
                val intent = DashboardIntents.createLaunchIntent(onboarding, null, null)
                // NEW_TASK with CLEAR_TASK drops the existing task, so the dashboard starts as the
                // only activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                onboarding.startActivity(intent)
            }
        }
    }
}
