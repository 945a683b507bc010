/*
 * A one-argument callback that applies observed values to ScheduleFragment, with feature choosing
 * how the value is read. Feature 0 treats it as the schedule item list, 1 as the product, and any
 * other value as an ActivityState result. The product branch stores the product and its time zone
 * on the fragment, enables the controls and syncs both switches. The state branch dismisses
 * progress, then shows an error dialog or refreshes the switch descriptions.
 */
package app.fragment.hilt

import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.accessibility.updateSwitchDescription
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard

class SelreTraUpdateHandler(
    private val fragment: ScheduleFragment,
    private val feature: Int
) : (Any?) -> Unit {

    override fun invoke(now: Any?) {
        when (feature) {
            0 -> {
                fragment.let {
                    @Suppress("UNCHECKED_CAST")
                    val newItems = now as List<Any>
                    it.items.clear()
                    it.items.addAll(newItems)
                    it.binding.rvSchedule.adapter?.notifyDataSetChanged()
                }
            }
            1 -> {
                fragment.let {
                    val selreTraProduct = now as PsSelreTraProduct?
                    if (selreTraProduct == null) {
                        it.binding.btnScheduleAdd.isEnabled = false
                        return Unit
                    }
                    it.selectedProduct = selreTraProduct
                    // SelreTraScheduleAction reads this zone when it builds the schedule intent.
                    it.timeZone =
                        PsSelreTraViewModel.getProductTimeZone(
                            it.viewModel,
                            selreTraProduct
                        )
                    it.binding.btnScheduleAdd.isEnabled = true
                    it.binding.switchFastFeed.isEnabled = true
                    // This programmatic change is ignored by SelreTraToggleListener because the
                    // switch is not pressed. jumpDrawablesToCurrentState skips the toggle
                    // animation.
                    it.binding.switchFastFeed.isChecked = selreTraProduct.slowFeed
                    it.binding.switchFastFeed.jumpDrawablesToCurrentState()
                    // Called after isChecked is set, so it sees the new value.
                    it.binding.switchFastFeed.updateSwitchDescription(it.binding.relativeLayout1)
                    it.binding.switchPause.isEnabled = true
                    // Inverted mapping: paused=true leaves the switch unchecked, which matches the
                    // negation in SelreTraToggleListener.
                    it.binding.switchPause.isChecked = !selreTraProduct.paused
                    it.binding.switchPause.jumpDrawablesToCurrentState()
                    it.binding.switchPause.updateSwitchDescription(it.binding.relativeLayout2)
                }
            }
            else -> {
                fragment.let {
                    val selreTraState = now as ActivityState
                    (it.requireActivity() as ActSmfDashboard).dismissProgress()
                    when (selreTraState) {
                        is Left -> {
                            (it.requireActivity() as ActSmfDashboard).showErrorDialog(it.requireActivity())
                        }
                        is Right -> {
                            // On success both descriptions are refreshed from the switches'
                            // current states.
                            it.binding.switchPause.updateSwitchDescription(it.binding.relativeLayout2)
                            it.binding.switchFastFeed.updateSwitchDescription(it.binding.relativeLayout1)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
