/*
 * Runs the click of a settings screen button on its FragTabSettingsActivity and returns Unit.
 */
package trainer

import kotlin.jvm.internal.Lambda
// Index 0 handles the back button, any other index the save button.
class TabBackOrSaveAction(val activity: FragTabSettingsActivity, val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                when (caseIndex) {
                    // Going through the dispatcher lets any registered back callbacks run before
                    // the default back handling.
                    0 -> activity.onBackPressedDispatcher.onBackPressed()
                    else -> activity.onBackRequested()
                }
                return Unit
            }
            else -> {
                when (caseIndex) {
                    0 -> activity.onBackPressedDispatcher.onBackPressed()
                    else -> activity.onBackRequested()
                }
                return Unit
            }
        }
    }
}
