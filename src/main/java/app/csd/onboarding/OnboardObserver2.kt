/*
 * Reacts to the onboarding view model's LiveData for an UpdatingDoorFragment, and kind picks the
 * stream it was registered for: 0 for the loaded product, 1 for product errors, and any other
 * value for firmware version states. The product branch stores the product on the fragment and
 * starts update polling. The version branch turns each polled response into a progress value, a
 * reload of the product shadow, or navigation away from the screen. A Left on either error stream
 * puts the fragment into ErrorState, which opens its error dialog.
 */
package app.csd.onboarding

import kotlin.math.roundToInt

import androidx.core.os.bundleOf
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt.isUpdating
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt.isUpgradeAvailable
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.ota.PsVersionStateResponse
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import app.base2.BaseMqttActivity
import app.renrenia.FragmentHostActivity
import app.either.ActivityState
import app.either.Left
import app.either.Right

class OnboardObserver2(
    private val owner: UpdatingDoorFragment,
    private val kind: Int
) : (Any?) -> Unit {

    fun handleState(result: ActivityState) {
        when (kind) {
            1 -> {
                (owner.requireActivity() as BaseMqttActivity).dismissProgressDialog()
                // On the product error stream, a non-Left result only dismisses the progress
                // dialog.
                if (result is Left) {
                    owner.showState(ErrorState)
                }
            }
            else -> {
                if (result is Left) {
                    owner.showState(ErrorState)
                } else if (result is Right) {
                    // A Right on this stream is taken to be a version state response, so any other
                    // type throws ClassCastException here.
                    val response = result.value as PsVersionStateResponse
                    if (isUpgradeAvailable(response)) {
                        // If an upgrade is available while the screen is still idle, the product
                        // shadow is reloaded. If the screen shows progress or an error instead,
                        // polling stops and the activity moves on past setup for the same thing
                        // name.
                        if (owner.viewState is IdleState) {
                            val model = owner.getViewModel()
                            val product = owner.mProduct
                            model.loadProductShadow(product)
                        } else {
                            owner.getViewModel().scanDisposables.clear()
                            val boarding = owner.listener as ActCSDOnBoarding
                            val thingName = owner.getThingName()
                            boarding.navigateAfterSetup(thingName)
                        }
                    } else if (isUpdating(response)) {
                        val percentage = response.data.percentage
                        // A reported 42.6 becomes 43 and a missing percentage becomes 0; showState
                        // then clamps the value to the range 0..100.
                        val progress = if (percentage != null) percentage.roundToInt() else 0
                        owner.showState(ProgressState(progress))
                    } else {
                        // If the response is neither upgrade-available nor updating, polling stops
                        // and the screen is replaced by UpdateStatusFragment with success set and
                        // no error reason.
                        owner.getViewModel().scanDisposables.clear()
                        val boarding = owner.listener as ActCSDOnBoarding
                        val thingName = owner.getThingName()
                        val fragment = UpdateStatusFragment().apply {
                            arguments = bundleOf(
                                Pair("CONST_THING_NAME", thingName),
                                Pair("args_is_success", true),
                                Pair("args_error_reason", null)
                            )
                        }
                        FragmentHostActivity.replaceFragmentWithDefaults(boarding, fragment, false, 30)
                    }
                }
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val product = value as PsCSDProduct
                (owner.requireActivity() as BaseMqttActivity).dismissProgressDialog()
                owner.mProduct = product
                if (owner.successLazy.value as Boolean) {
                    owner.getViewModel().loadProductShadow(product)
                }
                val model: PsCSDOnboardProductViewModel = owner.getViewModel()
                // Polling starts only when no scan subscription is held or the container is
                // already disposed, so reloading the product does not stack a second poll.
                if (model.scanDisposables.size() <= 0 || model.scanDisposables.isDisposed) {
                    owner.pollUpdateStatus()
                }
            }
            else -> handleState(value as ActivityState)
        }
    }
}
