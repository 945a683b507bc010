package wifisetup

import androidx.fragment.app.Fragment

/**
 * Click action of a setup step's back button (kind 5): the press goes to the activity's back
 * dispatcher, so the step's own back-press callback decides.
 */
class ViewClickAction(private val kind: Int, private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        else -> throw IllegalArgumentException("Unknown click action $kind")
    }
}
