package net.rensatix.platform.viewmodels.torsavo.onboarding

import app.devices.updateFriendlyName
import app.onboarding.rx.CancelAction
import app.onboarding.rx.NavigateAction
import extensions.ioToMain
import io.reactivex.rxjava3.kotlin.addTo

/** The product step's repository as the name step calls it (OnboardingAction: scf3ProductRepo.updateFriendlyName). */
val PsScf3ProvisioningViewModel.scf3ProductRepo: Scf3ProductUpdates
    get() = Scf3ProductUpdates(this)

/**
 * Saves the litter box's name through the view model's ThingGuard: once saved the name step hears
 * NavigateAction.back (it ends the onboarding), on failure CancelAction (the connection-failed dialog).
 */
class Scf3ProductUpdates(private val viewModel: PsScf3ProvisioningViewModel) {
    fun updateFriendlyName(thingName: String, friendlyName: String) {
        viewModel.psRepoScf3Product.updateFriendlyName(thingName, friendlyName)
            .ioToMain()
            .subscribe({ viewModel.friendlyNameFlow.value = NavigateAction.back }, { viewModel.friendlyNameFlow.value = CancelAction() })
            .addTo(viewModel.disposables)
    }
}
