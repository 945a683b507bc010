package walk

/**
 * State of walk editing in the GPSB onboarding (the boundary walked with the collar): the activity
 * keeps the current one in walkState and the ones saved before a redraw in savedStates.
 */
sealed class WalkState

/** No walk under way: walk editing was left, or none started. */
object IdleWalkState : WalkState()
