package app.schedule.ui

import kotlin.jvm.internal.Lambda

/**
 * No-op lambda without arguments; every kind does nothing.
 */
class NoOpAction(
    kind: Int
) : Lambda<Unit>(0), () -> Unit {

    /**
     * kind is not stored, so all three shared instances do nothing alike.
     */
    companion object {
        @JvmField
        val NOOP_DEFAULT: NoOpAction = NoOpAction(0)

        @JvmField
        val NOOP_ALTERNATE: NoOpAction = NoOpAction(1)

        @JvmField
        val NOOP_THIRD: NoOpAction = NoOpAction(3)
    }

    override fun invoke() {
        // No-op
    }
}
