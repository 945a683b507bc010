/*
 * Supplies the charging base update screen's lazy arguments and its actions, chosen by id. Id 4
 * returns the thing name from the arguments. Ids 5 and up, or negative ids, return the
 * update-to-init-collar-OTA flag. Ids 0 to 3 run perform and yield Unit. Id 0 starts a collar OTA,
 * id 1 refetches the cradle, id 2 starts product setup, and id 3 moves on once provisioning is up
 * to date.
 */
package app.lte.onboarding

import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import ota.OtaStartConsumer
import app.util3.addTo
import states.OtaErrorConsumer
import states.OtaStartingState
import app.cradle.state.UpToDate
import util.applySchedulers
import util.startProductSetup

// The id selects which click action or lazy value this instance supplies
class ProvisioningAction(val context: ChargingBaseUpdateFragment, val id: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (id) {
            0, 1, 2, 3 -> {
                perform()
                Unit
            }
            // The !! throws when there are no arguments or CONST_THING_NAME is absent, while the
            // flag falls back to false.
            4 -> context.arguments?.getString("CONST_THING_NAME")!!
            else -> context.arguments?.getBoolean("CONST_UPDATE_TO_INIT_COLLAR_OTA") ?: false
        }
    }

    fun perform() {
        when (id) {
            0 -> {
                val viewModel = context.viewModelLazy.value
                var thingName = context.thingNameLazy.value
                val cradleThingName = viewModel.cradleThingName()
                // The OTA starts only when both the cradle thing name and the cradle info are
                // known. Otherwise the tap does nothing.
                if (cradleThingName != null) {
                    val cradleInfo = viewModel.cradleInfo.value
                    if (cradleInfo != null) {
                        val associatedThingName = cradleInfo.associatedThingName
                        if (associatedThingName != null) {
                            // When the cradle reports an associated thing name, the OTA targets
                            // that name instead of the argument's.
                            thingName = associatedThingName
                        }
                        val otaDisposables = viewModel.otaDisposables
                        // Earlier OTA subscriptions held here are cleared before the new one is
                        // added. The state becomes OtaStartingState before the request starts.
                        otaDisposables.clear()
                        viewModel.otaState.value = OtaStartingState(null, cradleThingName)
                        val disposable = viewModel.lteRepository.startCollarOta(cradleInfo.deviceId, thingName)
                            .applySchedulers()
                            .subscribe(
                                OtaStartConsumer(viewModel, thingName, cradleInfo, 12),
                                OtaErrorConsumer(viewModel, cradleThingName, 0)
                            )
                        // The subscription is held in both containers, so it is released when
                        // either one is cleared.
                        disposable.addTo(otaDisposables)
                        disposable.addTo(viewModel.disposables)
                    }
                }
            }
            1 -> {
                context.fetchLteCradle()
            }
            2 -> {
                val listener = context.listener
                val thingName = context.thingNameLazy.value
                val onboarding = listener as ActLteOnboarding
                onboarding.startProductSetup(PsProductType.GPSLTE, thingName)
            }
            else -> {
                val state = context.viewModelLazy.value.provisioningState.value
                // Id 3 does nothing until provisioningState is UpToDate.
                if (state is UpToDate) {
                    val listener = context.listener
                    val thingName = context.thingNameLazy.value
                    val updateToInitCollarOta = context.updateToInitCollarOtaLazy.value
                    val onboarding = listener as ActLteOnboarding
                    val productType = state.productType
                    // If the screen was opened ahead of the initial collar OTA, a back press
                    // returns to the previous screen. Otherwise collar setup opens with the thing
                    // name and the state's product type.
                    if (updateToInitCollarOta) {
                        onboarding.onBackPressedDispatcher.onBackPressed()
                    } else {
                        onboarding.showFragment(CollarSetupFragment.newInstance(thingName, productType))
                    }
                }
            }
        }
    }
}
