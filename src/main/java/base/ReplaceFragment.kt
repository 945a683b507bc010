package base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts [fragment] into [containerId] under [tag] with the given animations: replacing what is
 * there, or added on top when [replace] is false. Once the state is saved, the commit allows
 * state loss only when [allowStateLoss] is set.
 */
fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    tag: String,
    addToBackStack: Boolean,
    replace: Boolean,
    allowStateLoss: Boolean,
    containerId: Int,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int
) {
    val transaction = supportFragmentManager.beginTransaction()
        .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
    if (replace) {
        transaction.replace(containerId, fragment, tag)
    } else {
        transaction.add(containerId, fragment, tag)
    }
    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }
    if (allowStateLoss && supportFragmentManager.isStateSaved) {
        transaction.commitAllowingStateLoss()
    } else {
        transaction.commit()
    }
}
