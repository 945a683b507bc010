package app.fragment.hilt

import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.accessibility.updateSwitchDescription
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard

/**
 * Feature 0 receives the item list, feature 1 the product, and anything else the result of a
 * setting change.
 */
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
                    it.binding.rvPets.adapter?.notifyDataSetChanged()
                }
            }
            1 -> {
                fragment.let {
                    // A null product disables the button and leaves the switches in their current
                    // state.
                    val selreTraProduct = now as PsSelreTraProduct?
                    if (selreTraProduct == null) {
                        it.binding.button.isEnabled = false
                        return Unit
                    }
                    it.selectedProduct = selreTraProduct
                    it.timeZone =
                        PsSelreTraViewModel.getProductTimeZone(
                            it.viewModel,
                            selreTraProduct
                        )
                    it.binding.button.isEnabled = true
                    it.binding.switchSlowFeed.isEnabled = true
                    // This programmatic change is ignored by SelreTraToggleListener because the
                    // switch is not pressed. jumpDrawablesToCurrentState skips the toggle
                    // animation.
                    it.binding.switchSlowFeed.isChecked = selreTraProduct.slowFeed
                    it.binding.switchSlowFeed.jumpDrawablesToCurrentState()
                    it.binding.switchSlowFeed.updateSwitchDescription(it.binding.rlBtnFeederDetails)
                    it.binding.switchSchedule.isEnabled = true
                    // The schedule switch is on while feeding is not paused.
                    it.binding.switchSchedule.isChecked = !selreTraProduct.paused
                    it.binding.switchSchedule.jumpDrawablesToCurrentState()
                    it.binding.switchSchedule.updateSwitchDescription(it.binding.rlBtnFeederPets)
                }
            }
            else -> {
                fragment.let {
                    val selreTraState = now as ActivityState
                    (it.requireActivity() as ActSmfDashboard).hideProgress()
                    when (selreTraState) {
                        is Left -> {
                            (it.requireActivity() as ActSmfDashboard).showErrorDialog({}, true)
                        }
                        is Right -> {
                            it.binding.switchSchedule.updateSwitchDescription(it.binding.rlBtnFeederPets)
                            it.binding.switchSlowFeed.updateSwitchDescription(it.binding.rlBtnFeederDetails)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
