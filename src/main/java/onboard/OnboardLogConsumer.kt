package onboard

import app.logging.Forest
import io.reactivex.rxjava3.functions.Consumer

/** Error consumers of the onboarding timers: the failure is only logged (as an error, or as info). */
object OnboardLogConsumer {
    @JvmField
    val errorConsumer = Consumer<Throwable> { Forest.error(it) }

    @JvmField
    val infoConsumer = Consumer<Throwable> { Forest.info(it.toString()) }
}
