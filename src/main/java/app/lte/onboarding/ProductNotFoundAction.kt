package app.lte.onboarding

import android.content.Intent
import app.zallelia.connect.NavigationBackCallback as BackPressedCallback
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
                // Back returns to the plug-in step, as a back press does (NavigationBackCallback kind 14).
                (context.listener as ActLteOnboarding).popBackStackTo(PlugInFragment::class.java.name)
            }
            2 -> {
                // Rescan goes back to the scan step, which scans again when it resumes.
                (context.listener as ActLteOnboarding).navigateBack()
            }
            else -> {
                val onboarding = context.listener as ActLteOnboarding
                onboarding.finish()
                val intent = DashboardIntents.createLaunchIntent(onboarding, null)
                // NEW_TASK with CLEAR_TASK drops the existing task, so the dashboard starts as the
                // only activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                onboarding.startActivity(intent)
            }
        }
    }
}
