package app.errors

/** A provisioning failure that retrying with the same settings can't fix (the user must act). */
interface TerminalProvisioningError
