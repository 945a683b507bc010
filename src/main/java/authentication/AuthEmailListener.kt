package authentication

/** The host of the sign-up form, asked to close it and go back to the e-mail entry. */
interface AuthEmailListener {
    fun exitSignUp()
}
