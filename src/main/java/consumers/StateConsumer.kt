package consumers

/**
 * The fence screens' state consumers (kind 26: the first cradle for the fence list's collar setup,
 * kind 28: a fence with its collars for the details screen) are DispatchConsumer's kinds.
 */
typealias StateConsumer = app.dispatch2.DispatchConsumer
