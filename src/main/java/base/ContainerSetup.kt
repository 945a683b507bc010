package base

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/**
 * Sets up the screen's container: touches on it that no field or button takes go to [callback]
 * (ContainerCallback: the soft keyboard closes when the user taps outside the fields). Nothing
 * happens when the layout has no such container.
 */
fun Activity.setupContainer(@IdRes containerId: Int, callback: View.OnTouchListener) {
    findViewById<View>(containerId)?.setOnTouchListener(callback)
}
