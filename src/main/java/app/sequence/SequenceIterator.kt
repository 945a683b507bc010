/*
 * Lazily walks a generated sequence. The first value comes from the sequence's seed function, and
 * each later one comes from applying transformer to the previous value. Iteration stops at the
 * first null.
 */
package app.sequence

import java.util.NoSuchElementException

class SequenceIterator(private val sequence: TransformingSequence) : Iterator<Any?> {

    private var value: Any? = null

    // -2: nothing computed yet, -1: next value pending, 0: exhausted, 1: value ready
    private var state = -2

    private fun computeNext() {
        value = when {
            state == -2 -> (sequence.sequence as () -> Any?).invoke()
            else -> sequence.transformer.invoke(value!!)
        }
        state = when (value == null) {
            true -> 0
            else -> 1
        }
    }

    override fun hasNext() = when {
        state < 0 -> {
            computeNext()
            state == 1
        }
        else -> state == 1
    }

    override fun next(): Any {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val typedValue = value!!
        // Marking the value as pending makes the next hasNext or next call compute its successor
        // from it.
        state = -1
        return typedValue
    }
}
