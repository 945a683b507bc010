package app.authentication

/** The host of AuthCodeFragment: goes back, asks for a new code, and sends an entered code. */
interface AuthCodeListener {
    fun popFragment()

    fun onVerificationRequested(authCodeFragment: AuthCodeFragment)

    fun submitChallengeAnswer(fragment: AuthCodeFragment, answer: String)
}
