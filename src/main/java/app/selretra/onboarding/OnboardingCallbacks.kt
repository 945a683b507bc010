/*
 * Handles results delivered to the time-zone screen and picks the reaction by the index fixed at
 * construction. Index 0 ends onboarding after a response, and index 1 branches on a loaded
 * product. Any other index treats the value as a chosen zone id and refreshes the picker.
 */
package app.selretra.onboarding

import app.logging.Forest
import app.selretra.onboarding.AmazonDashFragment as ButtonDialog
import app.util3.clearSearchQuery
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class OnboardingCallbacks(
    private val owner: SelreTraTimeZoneFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(index) {
            0 -> {
                Forest.log("response: $value")
                // Re-enables Save, which TimezoneAction's save step disables, before the activity
                // closes.
                owner.binding.btnSave.isEnabled = true
                (owner.activity as ActSmfOnboarding).finish()
            }
            1 -> {
                // Value must be a PsSelreTraProduct or the cast throws. A blank name counts as
                // missing.
                val productName = (value as PsSelreTraProduct).productName
                if (productName != null && !productName.isBlank()) {
                    (owner.activity as ActSmfOnboarding).showFragment(ButtonDialog(), ButtonDialog::class.java.name, false)
                } else {
                    (owner.activity as ActSmfOnboarding).finish()
                }
            }
            else -> {
                // The value must be a String or the cast throws. The id is stored first, and then
                // the search is cleared and the filter is reset with null before the list redraws.
                owner.timeZoneId = value as String
                owner.showSelectedZone(value)
                owner.updateVisibility()
                owner.binding.svTimezone.clearSearchQuery()
                owner.filterTimeZones(null)
                owner.binding.rvTimeZoneList.adapter?.notifyDataSetChanged()
            }
        }
    }
}
