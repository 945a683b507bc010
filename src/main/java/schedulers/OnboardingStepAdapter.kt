package schedulers

import app.scheduler.handler.SchedulerHolder
import io.reactivex.rxjava3.core.Scheduler

/** The scheduler the litter box's setup steps deliver their results on (the app's main scheduler). */
object OnboardingStepAdapter {
    @JvmStatic
    val scheduler: Scheduler
        get() = SchedulerHolder.getScheduler()
}
