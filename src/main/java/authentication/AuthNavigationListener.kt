package authentication

/** The host of the sign-in screens, asked to leave them for the dashboard once signed in. */
interface AuthNavigationListener {
    fun gotoDashboard()
}
