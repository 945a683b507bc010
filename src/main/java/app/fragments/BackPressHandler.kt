package app.fragments

import app.base2.BaseFragment
import extensions.hideKeyboard

// Back-press actions for ToolbarBaseActivity.
// 0: hides the keyboard and dispatches a back press
// other: re-applies the screen state of the last fragment when its view is active
internal class BackPressHandler(
    private val host: ToolbarBaseActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        runAction()
    }

    fun runAction() {
        when (kind) {
            0 -> {
                // The keyboard is hidden first, before the dispatcher handles the back press.
                host.hideKeyboard()
                host.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val fragments = host.supportFragmentManager.fragments
                // Only the topmost fragment is checked. If there are no fragments, or the top one
                // is not a BaseFragment, nothing is applied.
                val activeFragment = fragments.lastOrNull() as? BaseFragment
                if (activeFragment?.isViewActive == true) {
                    host.applyScreenState(activeFragment)
                }
            }
        }
    }
}
