package app.settings.ui

/**
 * Host of the remove-collar confirmation: the training-collar settings screen, which
 * CollarDialogLambda then drives through the removal.
 */
interface ConfirmVelnoNixListener
