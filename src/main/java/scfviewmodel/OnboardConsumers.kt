package scfviewmodel

/** The litter box setup view model's Wi-Fi list consumers (0 the read request went out, 1 the networks read). */
typealias NetworkScanConsumer = app.onboard.rx.WifiNetworkConsumer

/** The setup view model's result and error consumers, picked by kind. */
typealias ViewModelConsumer = app.onboard.rx.OnboardConsumer

/** The setup view model's provisioning consumers; kind 2 runs when a request is subscribed. */
typealias SubscribeConsumer = app.onboard.rx.ProvisionConsumer

/** The setup view model's clean-up actions (doFinally), picked by kind. */
typealias ViewModelAction = app.onboard.rx.SubscriptionDisposer
