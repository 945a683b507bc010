package handlers

/** Starts the link to the selected device (kind 0) or sends the provisioning request. */
typealias StatusEmitter = app.onboarding.rx.ProvisioningSubscription

/** The provisioning view model's result and error handlers, picked by kind. */
typealias StatusConsumer = app.onboarding.rx.ProvisioningConsumer
