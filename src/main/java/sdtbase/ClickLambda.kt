package sdtbase

/**
 * Answer of the onboarding's location permission sheet: once granted, the step's action runs.
 * Kind 0 takes (screen, action); the other kinds take (action, screen).
 */
class ClickLambda(val first: Any, val second: Any, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return
        @Suppress("UNCHECKED_CAST")
        val action = (if (kind == 0) second else first) as () -> Any?
        action()
    }
}
