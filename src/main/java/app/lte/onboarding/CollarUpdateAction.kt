/*
 * Supplies the collar update screen's lazy collar and its button actions, chosen by id. Id 3 is
 * the initializer of the fragment's collarLazy and returns the collar parcelable from the fragment
 * arguments. Any other id runs perform and yields Unit. The actions share state through the
 * fragment's view model: updateState, collarAssociation, progressState and its disposables.
 */
package app.lte.onboarding

import android.os.Parcelable
import intents.createIntent
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import net.rensatix.platform.views.lte.subscription.ActLteSubscription
import app.util3.addTo
import app.cradle.state.NoneState
import app.cradle.state.UpdateAvailableState
import app.cradle.state.UpdateFailedState
import app.cradle.state.UpdatingState
import updates.CollarUpdateResultConsumer
import util.applySchedulers
import app.util3.getParcelableFromBundle
import app.util3.subscribeBy
import app.util3.subscribeWith

// The id selects which click action or lazy value this instance supplies
class CollarUpdateAction(val context: CollarUpdateFragment, val id: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (id) {
            3 -> {
                val bundle = context.requireArguments()
                val parcelable: Parcelable? = bundle.getParcelableFromBundle(
                    "CONST_NEW_COLLAR",
                    PsProvisionedCollarAssociatedWithPet::class.java
                )
                // The !! throws when CONST_NEW_COLLAR is absent, so the fragment must be created
                // with that argument.
                parcelable!! as PsProvisionedCollarAssociatedWithPet
            }
            else -> {
                perform()
                Unit
            }
        }
    }

    fun perform() {
        when (id) {
            0 -> {
                // Id 0, the firmware update card, only proceeds from an UpdateAvailableState or
                // UpdateFailedState, taking the firmware version from it. In any other state, or
                // with no collar association, it returns without doing anything.
                val fwVersion = (context.viewModel.updateState.value as? UpdateAvailableState)?.fwVersion
                    ?: (context.viewModel.updateState.value as? UpdateFailedState)?.fwVersion
                    ?: return

                val collarAssociatedWithPet = context.viewModel.collarAssociation ?: return
                // The state becomes UpdatingState before the request starts, so a second tap finds
                // neither accepted state and returns early.
                context.viewModel.updateState.value = UpdatingState(fwVersion, null)

                val productType = collarAssociatedWithPet.productType
                // The OTA info request reports to the given consumers, and its subscription joins
                // the view model's disposables so it ends with them.
                val thingName = collarAssociatedWithPet.thingName
                (context.viewModel.lteProductRepo as app.devices.CollarRepository).fetchOtaInfo(thingName, productType)
                    .applySchedulers()
                    .subscribeWith(
                        androidx.lifecycle.w0_2(11, context.viewModel, fwVersion),
                        CollarUpdateResultConsumer(context.viewModel, collarAssociatedWithPet, fwVersion, 5)
                    )
                    .addTo(context.viewModel.disposables)
            }
            1 -> {
                val listener = context.listener
                // Id 1, done, opens the subscription screen for this collar with its activation
                // flag. It then finishes onboarding so back does not return here.
                val collar = context.collarLazy.value as PsProvisionedCollarAssociatedWithPet
                val onboarding = listener as ActLteOnboarding
                onboarding.startActivity(
                    ActLteSubscription.Companion.createIntent(onboarding, collar, collar.isActivated, 4)
                )
                onboarding.finish()
            }
            2 -> {
                // Id 2, try again, restarts the update through the view model.
                context.viewModel.startUpdate()
            }
            else -> {
                // Any other id reaches this branch, which resets progress to NoneState and drops
                // the host callback.
                context.viewModel.progressState.value = NoneState.INSTANCE
                context.host = null
            }
        }
    }
}
