package collarstates

/** The collar-found screen is looking the collar up. */
object LoadingState
