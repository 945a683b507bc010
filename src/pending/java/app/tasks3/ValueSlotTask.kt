package app.tasks3

import T0.ValueSlot
import kotlin.jvm.internal.Lambda

/**
 * Passes arity 4 to Lambda and only holds the given ValueSlot.
 */
class ValueSlotTask(val value:ValueSlot): Lambda<Any?>(4),Function<Any?>
