package ui

import androidx.fragment.app.Fragment
import app.base2.logEventFor

/** Logs the screen view of [screenName] for this fragment. */
fun Fragment.logScreenView(screenName: String?) = logEventFor(screenName)
