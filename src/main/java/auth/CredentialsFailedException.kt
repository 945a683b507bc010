package auth

/** The credentials provider could not be refreshed (DispatchConsumer kind 7: a false flag). */
class CredentialsFailedException : Exception("The sign-in credentials could not be refreshed")
