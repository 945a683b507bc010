package app.flow2

import android.animation.ValueAnimator
import android.os.Bundle
import app.coroutines.ChildHandle
import kotlinx.coroutines.Job
import app.coroutines2.JobKey
import app.coroutines.JobSupport
import app.zallelia.ChangeCorrectionFragment
import app.correction.CorrectionResultFragment
import app.csd.onboarding.CsdOnboardingFragment
import app.help.createHelpCenterIntent
import app.internal.ScopeCoroutine
import app.members.MembersFragment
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

    /**
     * What first and second hold depends on kind. Each branch casts them itself, so a mismatched
     * pairing throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                // Verifies that emissions happen in the collecting coroutine.
                val count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (context as CheckedFlowCollector).collectContext[key]
                // For the job, walk up from the emitting job through ScopeCoroutine wrappers. Stop
                // at the collecting job or at the first job that is not a ScopeCoroutine.
                if (key === JobKey) {
                    val collectJob = collectElement as Job?
                    var emissionJob = element as Job?
                    var emissionParent: Job? = null
                    while (emissionJob != null) {
                        if (emissionJob === collectJob || emissionJob !is ScopeCoroutine) {
                            emissionParent = emissionJob
                            break
                        }
                        // A null parent handle ends the walk with emissionParent null. That passes
                        // only when the collecting context has no job either.
                        val handle = JobSupport.parentHandleUpdater.get(emissionJob as JobSupport) as ChildHandle?
                        if (handle != null) {
                            emissionJob = handle.parent
                            continue
                        }
                        emissionJob = null
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The job entry is counted only when the collecting context actually has a
                    // job.
                    return if (collectJob != null) count + 1 else count
                }
                // Every other element must be the very same instance found in the collecting
                // context.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
            1 -> {
                val url = first as String?
                if (url != null && url.length > 0) {
                    val fragment = context as CsdOnboardingFragment
                    val listener = fragment.listener
                    fragment.thingName()
                    val boarding = listener as ActCSDOnBoarding
                    boarding.finish()
                    // The onboarding activity closes and the help center opens in its place.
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
                // Primary members sort first. Neither primary gives 0, and both primary gives 1. A
                // null member throws.
                if (!MembersFragment.isPrimaryMember(otherMember!!)) {
                    order = if (MembersFragment.isPrimaryMember(member!!)) -1 else 0
                }
                return order
            }
            5 -> {
                val count = (first as Number).toInt()
                val period = second as ChartPeriod
                val fragment = context as ScfRakeCountFragment
                // Nothing is animated while the view is inactive.
                if (fragment.isViewActive) {
                    val textView = fragment.binding.tvRakeCountTotal
                    // The animation starts from the number currently shown, so that text must
                    // parse as an int or parseInt throws.
                    val animator = ValueAnimator.ofInt(
                        Integer.parseInt(textView.text.toString()),
                        count
                    )
                    // A 400 ms count-up.
                    animator.duration = 400L
                    animator.addUpdateListener(PeriodTextAnimatorListener(fragment, textView, animator, period))
                    animator.start()
                }
                return Unit
            }
            else -> {
                val checked = second as Boolean
                val mode = context as ActScf3SleepMode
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
                    // Switching off discards edits by restoring updatedSleepMode from sleepMode.
                    do {
                        val previous = state.value
                        val uiState = previous as SleepModeUiState
                    } while (!state.compareAndSet(previous, uiState.copy(updatedSleepMode = uiState.sleepMode)))
                }
                // The enabled flag is set in a separate update after the times. A null schedule
                // stays null.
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

    fun onUpdateResult(requestKey: String, bundle: Bundle) {
        // Success carries the Int result, or 0 when it is null. Anything else maps to failure. A
        // missing bundle entry posts nothing.
        val failure: UpdateStatus = UpdateFailure
        when (kind) {
            // Kind 2 posts to ChangeCorrectionFragment's model. Every other kind posts to
            // CorrectionResultFragment's model.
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
