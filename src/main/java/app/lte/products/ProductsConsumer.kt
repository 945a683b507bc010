package app.lte.products

/**
 * The LTE home's consumer of its cradles-and-collars data: DispatchConsumer kind 27 (handleUpdate)
 * builds the home's list, markers and camera from it and selects the collar the home was opened
 * for.
 */
typealias ProductsConsumer = app.dispatch2.DispatchConsumer
