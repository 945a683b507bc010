package app.preferences

import app.prefs.AppPreferences

/**
 * Whether an expired session may bring up the sign-in screen: only for a user who had signed
 * in, so a signed-out user is not interrupted.
 */
fun isSignInPromptAllowed(): Boolean = AppPreferences.isAuthenticated()
