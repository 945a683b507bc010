package app.util3

/** The current time in whole seconds since the epoch, as the collars' update stamps hold it. */
fun currentTimestampSeconds(): Long = System.currentTimeMillis() / 1000L
