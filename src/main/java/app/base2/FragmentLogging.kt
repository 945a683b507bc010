package app.base2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker

/** Logs the screen view of [screenName] for this fragment; a fragment not added logs nothing. */
fun Fragment.logEventFor(screenName: String?) {
    if (!isAdded) return
    AnalyticsTracker.trackScreen(requireContext(), screenName, Bundle())
}
