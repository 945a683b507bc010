package app.lte.dashboard2

/**
 * The host of [LteSwitchFenceFragment]: the parent fragment (the LTE home screen, which shows it
 * from its child fragment manager) or else the activity. The fragment keeps it as its listener on
 * attach; the choice itself goes back through the view model's collarsState (ClickedContinue).
 */
interface IconHolder
