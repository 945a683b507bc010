package app.adapters

/** The found-devices list of the litter box onboarding: MultiTypeAdapter's (devices, activity, ProductListFragment) form. */
typealias DiscoverDevicesAdapter = app.activity.feed.MultiTypeAdapter
