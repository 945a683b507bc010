package collarsaving

/**
 * The saving flow's first screen (collars to add, collars to disable, saving mode, fence,
 * switching-or-fixing flag) is app.welralix.GetCollarsReady.
 */
typealias SavingFenceArgs = app.welralix.GetCollarsReady
