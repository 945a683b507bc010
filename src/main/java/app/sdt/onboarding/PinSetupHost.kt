package app.sdt.onboarding

/** Host of the PIN pickers (PinSetupDialogFragment): the pickers' value changes go to it. */
interface PinSetupHost
