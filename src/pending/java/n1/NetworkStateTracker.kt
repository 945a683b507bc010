/*
 * Reports network state to AppContextHolder, which receives the connectivity-change intent filter
 * from this class. On each matching broadcast it logs and passes setState a fresh reading from
 * ConnectivityManager. getCurrentState gives the same reading on demand, and both go through
 * NetworkStateHelper.
 */
package n1

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import common.ThrowableHolder
import app.logging.Forest

/**
 * Lint's missing-permission check is silenced for this whole class.
 */
@SuppressLint("MissingPermission")
class NetworkStateTracker(context: Context, throwableHolder: ThrowableHolder) : AppContextHolder<NetworkState>(context, throwableHolder) {

    private val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun getCurrentState(): NetworkState = NetworkStateHelper.getCurrentState(connectivityManager)

    override fun getIntentFilter(): IntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onBroadcastReceived(intent: Intent) {
        // Broadcasts with any other action are ignored.
        when (intent.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                Forest.get().debug(NetworkStateHelper.TAG, "Network broadcast received")
                // The state is read again from ConnectivityManager rather than taken from the
                // intent's extras.
                setState(NetworkStateHelper.getCurrentState(connectivityManager))
            }
        }
    }
}
