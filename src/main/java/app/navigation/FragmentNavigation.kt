package app.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import net.rensatix.platform.R

/**
 * Shows [fragment] in the activity's fragment container (the view with id content_view, or
 * the window's content when the layout has none), optionally on the back stack.
 */
fun FragmentActivity.replaceFragment(fragment: Fragment, addToBackStack: Boolean = false, allowStateLoss: Boolean = false) {
    val containerId = if (findViewById<View>(R.id.content_view) != null) R.id.content_view else android.R.id.content
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(containerId, fragment, fragment::class.java.name)
    if (addToBackStack) {
        transaction.addToBackStack(fragment::class.java.name)
    }
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}
