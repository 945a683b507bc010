package dashboard

/**
 * The location permission dialog whose primary button reads as a hard deny
 * (CONST_ARGS_IS_HARD_DENY) or not; its listener gets the two buttons.
 */
typealias HardDenyDialog = app.binding.InfoDialogFragment
