package removecollarevents

/** Events of the collar-removal flow's screen. */
sealed interface VelnoNixEvent

/** The collar's product was loaded: the flow goes on to the product step. */
object ProductLoadedEvent : VelnoNixEvent

object VelnoNixSignals {
    /** Nothing to handle. */
    object Idle : VelnoNixEvent

    /** The collar was removed: the flow goes on to the progress step. */
    object Removed : VelnoNixEvent
}
