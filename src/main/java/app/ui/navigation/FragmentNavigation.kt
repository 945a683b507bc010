package app.ui.navigation

import app.base2.BaseFragment
import app.ui.BaseNavActivity

/**
 * Shows [fragment] in the navigation activity in place of the current one (BaseNavActivity's
 * replaceFragment; [mask] bits take the defaults: 2 default animation, 4 back stack, 16 no alternate animation).
 */
fun showFragment(
    activity: BaseNavActivity,
    fragment: BaseFragment,
    useDefaultAnim: Boolean,
    addToBack: Boolean,
    altAnim: Boolean,
    mask: Int,
) = BaseNavActivity.`replaceFragment$default`(activity, fragment, useDefaultAnim, addToBack, altAnim, mask)
