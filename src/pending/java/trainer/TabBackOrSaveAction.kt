package trainer

import A6.q_2
import kotlin.jvm.internal.l_2

// Index 0 handles the back button, any other index the save button.
class TabBackOrSaveAction(val activity: FragTabSettingsActivity, val caseIndex: Int) : l_2(0), M6.a_2 {
    /**
     * Each inner when repeats the outer test. Index 0 always reaches the back dispatcher, and any
     * other index reaches onBackRequested.
     */
    override fun a(): Any? {
        when (caseIndex) {
            0 -> {
                when (caseIndex) {
                    0 -> activity.onBackPressedDispatcher.c()
                    else -> activity.onBackRequested()
                }
                return q_2.a
            }
            else -> {
                when (caseIndex) {
                    0 -> activity.onBackPressedDispatcher.c()
                    else -> activity.onBackRequested()
                }
                return q_2.a
            }
        }
    }
}
