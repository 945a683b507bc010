package app.belnelix

import app.actions.RakeCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class NetworkStatusCollector(val f: ScfRakeCountFragment) {

       suspend fun apply() {
            // Each status value is handed to a RakeCollector built with arity 3 and this fragment.
            f.dialogHandler.networkState.collect(RakeCollector(3, f))
        }

    /** The form the dashboard's click handler builds (the decompiled suspend lambda's continuation is unused). */
    constructor(f: ScfRakeCountFragment, continuation: Any?) : this(f)

    companion object {
        /** Collects the network status while the view is at least STARTED, in [scope] (the view's lifecycle scope). */
        @JvmStatic
        fun collectWhileStarted(scope: LifecycleCoroutineScope, owner: LifecycleOwner, collector: NetworkStatusCollector) {
            scope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collector.apply() } }
        }
    }
}
