package app.belnelix

import app.actions.RakeCollector

class NetworkStatusCollector(val f: ScfRakeCountFragment) {

       suspend fun apply() {
            // Each status value is handed to a RakeCollector built with arity 3 and this fragment.
            f.dialogHandler.networkState.collect(RakeCollector(3, f))
        }
}
