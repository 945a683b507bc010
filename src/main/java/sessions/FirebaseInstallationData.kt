package sessions

/** The app installation's id and auth token (either may be empty when it could not be fetched). */
data class FirebaseInstallationData(val installationId: String, val authToken: String)
