package app.base2

import androidx.fragment.app.Fragment
import app.base2.logEventFor

/** Logs the screen view of [screenName] for this fragment. */
fun Fragment.logEvent(screenName: String?) = logEventFor(screenName)

fun trackScreen(fragment: Fragment, screenName: String?) = fragment.logEventFor(screenName)
