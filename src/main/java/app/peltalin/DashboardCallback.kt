/*
 * Routes each observed value to ScheduleTabFragment. Index 0 reloads the schedule when a product
 * arrives, indices 2 and 3 treat the value as a sync result, and indices 1, 4 and all others pass
 * an ActivityState to handleScheduleState.
 */
package app.peltalin

import app.either.ActivityState
import app.mqtt.FailureState
import app.base2.showSnackbar
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct

/**
 * Observer callbacks of [ScheduleTabFragment]; [index] selects the handler.
 */

class DashboardCallback(private val fragment: ScheduleTabFragment, private val index: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    /**
     * Every branch calls the same handler, so index does not change the outcome here.
     */
    fun onStateChanged(state: ActivityState) {
        when (index) {
            1 -> {
                fragment.handleScheduleState(state)
            }
            4 -> {
                fragment.handleScheduleState(state)
            }
            else -> {
                fragment.handleScheduleState(state)
            }
        }
    }

    /**
     * Index 2 redraws the schedule's item decorations and ignores success. Any other index, which
     * is 3 when reached from invoke, dismisses loading and shows a failure snackbar only when
     * success is false.
     */
    fun onSyncResult(success: Boolean) {
        when (index) {
            2 -> {
                fragment.binding.rvSchedule.invalidateItemDecorations()
                fragment.dismissLoading()
            }
            else -> {
                fragment.dismissLoading()
                if (!success) {
                    fragment.showSnackbar(
                        FailureState,
                        fragment.getString(R.string.csd_request_failed),
                        fragment.getString(R.string.message_unexpected_error)
                    )
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The cast only checks the type; no product field is read before the schedule
                // reloads.
                p1 as PsCSDProduct
                fragment.loadSchedule()
            }
            1 -> onStateChanged(p1 as ActivityState)
            2 -> onSyncResult(p1 as Boolean)
            3 -> onSyncResult(p1 as Boolean)
            4 -> onStateChanged(p1 as ActivityState)
            else -> onStateChanged(p1 as ActivityState)
        }
    }
}
