package app.accountsettings

/** The host of EmailEditFragment, handed the new e-mail address once it matches the pattern. */
interface EmailEditListener {
    fun updateEmail(email: String)
}
