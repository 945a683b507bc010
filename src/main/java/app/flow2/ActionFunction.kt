/*
 * Packs several unrelated two-argument callbacks into one class. Kind selects the body, and
 * context holds the screen object that body acts on. The bodies cover four jobs: leaving
 * onboarding for the help center, forwarding an update result from a fragment-result bundle to a
 * view model, ordering members so primary ones come first, and animating a rake-count total. A
 * further body toggles a sleep-mode schedule held in a state flow. Each branch casts context to
 * its own type, so kind and context must be built as a matching pair.
 */
package app.flow2

import android.animation.ValueAnimator
import android.os.Bundle
import kotlinx.coroutines.Job
import app.zallelia.ChangeCorrectionFragment
import app.zallelia.ChangeCorrectionFragment as CorrectionResultFragment
import app.csd.onboarding.UpdatingDoorFragment as CsdOnboardingFragment
import app.help.createHelpCenterIntent
import app.accountsettings.FamilySharingFragment as MembersFragment
import app.belnelix.ChartPeriod
import app.belnelix.PeriodTextAnimatorListener
import app.belnelix.ScfRakeCountFragment
import app.belnelix.ui.SleepModeUiState
import app.belnelix.ui.copy
import app.update.UpdateFailure
import app.update.UpdateStatus
import app.update.UpdateSuccess
import app.coroutines2.BundleUtils
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.rensatix.PsMember
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding
import net.rensatix.platform.views.rensatix.help.ActHelpCenter
import net.rensatix.platform.views.torsavo.dashboard.home.sleepmode.ActScf3SleepMode

class ActionFunction(
    @JvmField val kind: Int,
    @JvmField val context: Any,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?): Any {
        // Kind 0 and every kind above 5 share the sleep-mode branch in else.
        when (kind) {
            1 -> {
                // Kind 1 acts only on a non-empty string; its text is not used otherwise. The
                // fragment's thingName result is dropped. Then the host activity finishes and
                // starts the help center.
                val url = first as String?
                if (url != null && url.length > 0) {
                    val fragment = context as CsdOnboardingFragment
                    val listener = fragment.listener
                    fragment.thingName()
                    val boarding = listener as ActCSDOnBoarding
                    boarding.finish()
                    boarding.startActivity(ActHelpCenter.createHelpCenterIntent(boarding))
                }
                return Unit
            }
            2 -> {
                onUpdateResult(first as String, second as Bundle)
                return Unit
            }
            3 -> {
                onUpdateResult(first as String, second as Bundle)
                return Unit
            }
            4 -> {
                val member = first as PsMember?
                val otherMember = second as PsMember?
                var order = 1
                // The result is 1 when the second member is primary. Otherwise it is -1 when the
                // first is primary, and 0 when neither is. For example, (primary, regular) gives
                // -1, and (regular, regular) gives 0. A null second member throws at !!. The first
                // member is only checked when the second is not primary.
                if (!MembersFragment.isPrimaryMember(otherMember!!)) {
                    order = if (MembersFragment.isPrimaryMember(member!!)) -1 else 0
                }
                return order
            }
            5 -> {
                // The animation starts from the integer the total view currently shows, so
                // non-numeric text makes parseInt throw. It runs for 400 ms up to count, and
                // PeriodTextAnimatorListener gets each frame along with the period.
                val count = (first as Number).toInt()
                val period = second as ChartPeriod
                val fragment = context as ScfRakeCountFragment
                // Nothing runs unless isViewActive is true, so the binding is read only then.
                if (fragment.isViewActive) {
                    val textView = fragment.binding.tvRakeCountTotal
                    val animator = ValueAnimator.ofInt(
                        Integer.parseInt(textView.text.toString()),
                        count
                    )
                    animator.duration = 400L
                    animator.addUpdateListener(PeriodTextAnimatorListener(fragment, textView, animator, period))
                    animator.start()
                }
                return Unit
            }
            else -> {
                val checked = second as Boolean
                val mode = context as ActScf3SleepMode
                // Each do/while loop reads the state, builds a copy, and retries compareAndSet
                // until no other writer changed the value in between. This keeps concurrent
                // updates from being lost. The first argument is unused here.
                val state = mode.viewModel.sleepModeState
                if (checked) {
                    // Switching on starts from the default schedule.
                    do {
                        val previous = state.value
                        val uiState = previous as SleepModeUiState
                        val schedule = uiState.updatedSleepMode
                    } while (!state.compareAndSet(
                            previous,
                            uiState.copy(
                                updatedSleepMode = schedule?.copy(timeStart = "20:00", timeEnd = "06:30")
                            )
                        )
                    )
                } else {
                    // Switching off drops any edits by copying the stored sleepMode back into
                    // updatedSleepMode.
                    do {
                        val previous = state.value
                        val uiState = previous as SleepModeUiState
                    } while (!state.compareAndSet(previous, uiState.copy(updatedSleepMode = uiState.sleepMode)))
                }
                // Runs after either branch, so enabled always ends equal to checked. A null
                // updatedSleepMode stays null because copy is only reached through ?..
                do {
                    val previous = state.value
                    val uiState = previous as SleepModeUiState
                    val schedule = uiState.updatedSleepMode
                } while (!state.compareAndSet(
                        previous,
                        uiState.copy(updatedSleepMode = schedule?.copy(enabled = checked))
                    )
                )
                return Unit
            }
        }
    }

    /**
     * Kinds 2 and 3 both arrive here, and requestKey is not read. A missing result under the
     * bundle key does nothing. A success becomes UpdateSuccess carrying the Int, or 0 when the
     * value is null. A failure becomes UpdateFailure.
     */
    fun onUpdateResult(requestKey: String, bundle: Bundle) {
        val failure: UpdateStatus = UpdateFailure
        when (kind) {
            2 -> {
                val result = BundleUtils.getSerializableCompat(bundle, "UPDATING_RESULT_BUNDLE_KEY", Result::class.java)
                if (result != null) {
                    val fragment = context as ChangeCorrectionFragment
                    val model = fragment.viewModel
                    val status = if (result.isSuccess) UpdateSuccess((result.getOrNull() as Int?) ?: 0) else failure
                    model.updateResult.i(status)
                }
            }
            else -> {
                val result = BundleUtils.getSerializableCompat(bundle, "UPDATING_RESULT_BUNDLE_KEY", Result::class.java)
                if (result != null) {
                    val fragment = context as CorrectionResultFragment
                    val updateResult = fragment.viewModel.updateResult
                    updateResult.l(if (result.isSuccess) UpdateSuccess((result.getOrNull() as Int?) ?: 0) else failure)
                }
            }
        }
    }
}
