package app.ui.collar

/** Hosts UpdateFailedDialogFragment: the screen whose collar settings update failed. */
interface UpdateFailedHost
