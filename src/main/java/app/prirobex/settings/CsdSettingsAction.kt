/*
 * A function object whose behaviour is selected by an integer action, acting on a
 * CsdKeyDetailsFragment. For actions 0, 1 and 2, invoke runs perform and returns Unit. For 3 and 4
 * it returns the pet or its tag, and for any other value it returns the product. In perform,
 * action 0 opens the customise screen for the pet, and action 1 chooses between the disconnect
 * dialog, the confirm dialog and running action 0. The remaining branch tracks an analytics event
 * and then starts an Rx request for the pet's tags. That request is guarded by a 10-second timer,
 * and both are tracked in the view model's disposable sets.
 */
package app.prirobex.settings

import app.analytics.AnalyticsTracker
import prirobex.customise.rx.CustomiseConsumer
import prirobex.customise.rx.CustomiseMapper
import prirobex.customise.rx.CustomiseProductSource as CustomiseOnSubscribe
import prirobex.customise.rx.PetTagAllRequestMapper
import prirobex.customise.rx.PetTagsConsumer
import ble4.TimeoutAction
import app.util3.CodeHelpers
import app.util3.buildPrisaNoBundle
import app.util3.getParcelableFromBundle
import app.util3.ioToMainSingle
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetTagKt
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import app.renrenia.CSDBaseActivity
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class CsdSettingsAction(private val fragment: CsdKeyDetailsFragment, private val action: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (action) {
            // perform returns Unit, so these actions yield Unit from invoke.
            0, 1, 2 -> {
                perform()
            }

            // Uses the cached pet, falling back to CONST_ARGS_PET from the arguments; the !!
            // throws if neither is present.
            3 -> {
                val pet: PsModelPet = fragment.pet
                    ?: fragment.requireArguments().getParcelableFromBundle("CONST_ARGS_PET",
                        PsModelPet::class.java
                    )!!
                pet
            }

            4 -> {
                // Unlike action 3, there is no argument fallback here: fragment.pet must be set
                // and must have a pet tag, or the !! throws.
                val kotlinType = PsPetTagKt.getPetTag(fragment.pet!!)!!
                kotlinType
            }

            else -> {
                // Every action number not matched above lands here, returning the cached product
                // or the ARGS_PRODUCT argument.
                val product: PsCSDProduct = fragment.product
                    ?: fragment.requireArguments().getParcelableFromBundle("ARGS_PRODUCT",
                        PsCSDProduct::class.java
                    )!!
                product
            }
        }
    }

    fun perform() {
        when (action) {
            0 -> {
                // The cast throws if the fragment is detached or hosted by a different activity.
                val activity = fragment.activity as ActCSDSettings
                val pet = fragment.pet!!
                val intent = ActCSDCustomizeProduct.buildIntent(
                    activity, activity.productLazy.thingName,
                    petToScan = pet
                )
                activity.startActivity(intent)
            }

            1 -> {
                val viewModel = fragment.customiseViewModel
                // If the current device has a friendly name, then we show that. Otherwise the product title.
                val defaultName = fragment.getString(PsProductType.PRISANO.productTitle)
                val friendlyName = viewModel.getFriendlyName() ?: defaultName
                // Action 0 is created here so it can be run directly below without going through a
                // dialog.
                val onDialogConfirmButtonClicked2 = CsdSettingsAction(fragment, 0)
                val isConnected = PsCSDProductViewModel.isConnected(fragment.viewModel)
                // When disconnected, only the disconnect dialog, named with friendlyName, is
                // shown.
                if (!isConnected) {
                    val disconnectedDialog =
                        (fragment.requireActivity() as CSDBaseActivity)
                    disconnectedDialog.showDisconnectDialog(friendlyName)
                }
                // When connected, the requiresConfirmation result decides between showing the
                // activity's confirm dialog and running action 0 straight away.
                if (isConnected) {
                    val requiresConfirmation = fragment.customiseViewModel.requiresConfirmation()
                    if(!requiresConfirmation){
                        val bottomSheetActivity =
                            (fragment.requireActivity() as CSDBaseActivity)
                        bottomSheetActivity.showConfirmDialog()
                    } else {
                        onDialogConfirmButtonClicked2.invoke()
                    }
                }
            }

            else -> {
                // This branch handles action 2, which the unpair dialog's button uses, as well as
                // any other unmatched number.
                val product = fragment.product!!

                AnalyticsTracker.trackEvent(
                    "csd_settings_confirm_unpair_tapped",
                    buildPrisaNoBundle(
                        product.thingName,
                        product.shadow?.systemStatus?.firmware
                    )
                )
                val petKeyType = fragment.pet!!
                // Without a broker connection only the error dialog is shown; no progress dialog
                // or request is started.
                if (!fragment.customiseViewModel.isBrokerConnected()) {
                    fragment.showErrorDialog()
                } else {
                    (fragment.activity as ActCSDSettings).showProgressDialog(true)
                    val viewModel = fragment.customiseViewModel
                    // Drop any pending requests before starting a new one.
                    viewModel.petDisposables.clear()
                    viewModel.nameDisposables.clear()
                    val onMqttConnectionFailure = CustomiseConsumer(
                        viewModel,
                        5
                    )
                    // A 10000 ms timer runs alongside the request and calls TimeoutAction when it
                    // fires, with consumer 5 handling timer errors. Because it is added to both
                    // composites, clearing either one disposes it.
                    val subscribe = CodeHelpers.createTimerObservable(
                        10000L,
                        TimeUnit.MILLISECONDS,
                        "timer(...)"
                    ).subscribe(
                        TimeoutAction(
                            viewModel
                        ),
                        onMqttConnectionFailure
                    )
                    viewModel.nameDisposables.add(subscribe)
                    viewModel.petDisposables.add(subscribe)

                    // The chain starts from CustomiseOnSubscribe, flat-maps through
                    // CustomiseMapper and then PetTagAllRequestMapper for this pet. The unchecked
                    // casts only make the mappers fit flatMap's generic signature.
                    val observable = Observable.create(
                        CustomiseOnSubscribe(
                            viewModel,
                            0
                        )
                    ).flatMap(
                        CustomiseMapper(
                            viewModel,
                            1
                        ) as io.reactivex.rxjava3.functions.Function<Any, Observable<Any>>
                    )
                        .flatMap(
                            PetTagAllRequestMapper(
                                viewModel,
                                petKeyType
                            ) as io.reactivex.rxjava3.functions.Function<Any, Observable<Any>>
                        )
                    val onDoorBrokerConnectionFailure = CustomiseConsumer(
                        viewModel,
                        6
                    )
                    val petTagsConsumer = PetTagsConsumer(
                        viewModel, petKeyType
                    )
                    // firstOrError delivers only the first item to PetTagsConsumer. If the chain
                    // completes without items, or fails upstream, the error goes to consumer 6.
                    val request = observable.firstOrError().ioToMainSingle()
                        .subscribe(petTagsConsumer, onDoorBrokerConnectionFailure)
                    // Adding the request to petDisposables lets the clear at the start of the next
                    // run cancel it.
                    viewModel.petDisposables.add(request)
                    viewModel.disposables.add(request)
                }
            }
        }
    }
}
