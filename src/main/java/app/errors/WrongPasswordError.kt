package app.errors

/** The Wi-Fi password was refused. */
object WrongPasswordError : RuntimeException("Wrong Wi-Fi password"), TerminalProvisioningError
