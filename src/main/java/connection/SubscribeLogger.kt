package connection

import app.logging.Forest
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Logs each start of a collar connection attempt. */
object SubscribeLogger : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        Forest.debug("Connecting to the collar")
    }
}
