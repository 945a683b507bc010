package timeouts

/**
 * A node of the watchdog's queue of pending timeouts, ordered by [timeoutAt] (System.nanoTime
 * deadline); [head] is a sentinel whose [next] is the first pending one.
 */
class WatchdogTimeout {
    @JvmField var next: WatchdogTimeout? = null
    @JvmField var timeoutAt: Long = 0L

    companion object {
        /** How long the watchdog waits on an empty queue before it stops. */
        const val IDLE_TIMEOUT_MILLIS = 60_000L
        @JvmField val IDLE_TIMEOUT_NANOS = java.util.concurrent.TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        @JvmField var head: WatchdogTimeout? = null
    }
}
