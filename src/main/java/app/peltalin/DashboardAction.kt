/*
 * Packages one of several dashboard reactions as a no-argument function, so it can be handed to
 * callbacks and dialogs as a plain () -> Unit. The integer fixed at construction picks the branch
 * each invoke runs, acting through the owning PrisaNoTabFragment and, for ids 3, 5 and 7, the
 * ActCSDDashboard activity. Any id outside 0..7 hands runIfConnectedOrShowDialog a fresh id-7
 * action, which switches the bottom navigation to the settings tab.
 */
package app.peltalin

import android.widget.TextView
import androidx.core.content.ContextCompat
import extensions.animateVisibility
import extensions.fadeOutInvisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.rensatix.platform.R
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard

class DashboardAction(
    private val owner: PrisaNoTabFragment,
    private val id: Int,
) : (() -> Unit) {
    override fun invoke() {
        when (id) {
            0 -> owner.hideBottomSheet()

            1 -> owner.collapseDoorStates()

            2 -> owner.collapseDoorStates()

            3 -> run {
                val behavior: BottomSheetBehavior<*>? = owner.bottomSheet

                // half-expand if not already half-expanded
                if (behavior?.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // requireActivity throws if the fragment is detached, and the cast fails
                    // unless the host is ActCSDDashboard; background, navigation bar, sheet state
                    // and the 0.7-alpha dim layer change together.
                    val act = owner.requireActivity() as ActCSDDashboard
                    act.binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            act,
                            R.color.bg_collapsed
                        )
                    )
                    act.binding.navigationBar.fadeOutInvisible()
                    owner.bottomSheet?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    owner.binding.comingSchedulesDimBg.animateVisibility(visible = true,
                        targetAlpha = 0.7f
                    )
                }
            }

            4 -> owner.toggleDoorStates()

            5 -> run {
                // With an update pending the door states toggle directly; otherwise the
                // door-status dialog is built with this action as its argument.
                if (owner.pendingUpdate) {
                    owner.toggleDoorStates()
                } else {
                    (owner.requireActivity() as ActCSDDashboard).showDialog(
                        { owner.csdDashboardDoorStatusDialog(this) }, true)
                }
            }

            6 -> owner.toggleDoorStates()

            7 -> run {
                (owner.listener as ActCSDDashboard).binding.navigationBar.selectedItemId =
                    R.id.dashboard_tab_settings
            }

            else -> owner.runIfConnectedOrShowDialog(
                owner.binding.tvDoorState.text.toString(),
                DashboardAction(owner, 7)
            )
        }
    }
}
