@file:JvmName("ScreenTracking")

package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf

/** Records a screen view of [screenName] with [bundle] as its parameters. */
fun Context.trackScreen(screenName: String, bundle: Bundle) {
    AnalyticsTracker.trackScreen(this, screenName, bundle)
}

/** Records a screen view of [screenName] with [params] as its parameters. */
fun Context.trackScreen(screenName: String, params: Map<String, String?>) {
    trackScreen(screenName, bundleOf(*params.toList().toTypedArray()))
}
