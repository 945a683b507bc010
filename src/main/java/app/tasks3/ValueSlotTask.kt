package app.tasks3

import kotlin.jvm.internal.Lambda

/**
 * Passes arity 4 to Lambda and only holds the given value slot.
 */
class ValueSlotTask(val value: Any?): Lambda<Any?>(4),Function<Any?>
