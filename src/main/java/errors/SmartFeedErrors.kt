package errors

/** The feeder's onboarding configuration can't be used. */
class SmartFeedConfigException(message: String) : Exception(message) {
    companion object {
        /** The feeder answered without the URL that activates it. */
        @JvmField
        val MISSING_URL = SmartFeedConfigException("The feeder returned no activation URL")
    }
}

/** The feeder answered an onboarding request with an unexpected response. */
class SmartFeedResponseException(message: String) : Exception(message)
