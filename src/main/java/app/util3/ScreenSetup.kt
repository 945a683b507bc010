package app.util3

import android.app.Activity
import extensions.configureWindow

/** Readies a form screen: the window shrinks above the keyboard so the fields stay in reach. */
fun Activity.configureScreen() = configureWindow(this)
