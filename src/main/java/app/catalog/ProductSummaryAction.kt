package app.catalog

/**
 * The product list's after-click callback (kind 2: the click handler's rating verdict; true shows
 * the rating dialog on the dashboard holding the adapter): MultiActionLambda, whose kind 2 does it.
 */
internal typealias ProductSummaryAction = app.lte.dashboard2.MultiActionLambda
