/*
 * Holds released objects in a fixed-capacity array used as a stack. release writes at index size
 * and increments it, and acquire decrements size and reads that slot, so objects come back last-in
 * first-out. A maxSize of zero or less throws IllegalArgumentException whatever the mode.
 */
package R

import androidx.core.util.Pools

class ObjectPool(maxSize: Int, private val mode: Int) : Pools.Pool<Any> {

    private var size = 0

    private val items: Array<Any?>

    init {
        when (mode) {
            1 -> {
                when {
                    maxSize > 0 -> items = arrayOfNulls(maxSize)
                    else -> throw IllegalArgumentException(
                        "The max pool size must be > 0".toString()
                    )
                }
            }
            else -> {
                when {
                    maxSize > 0 -> items = arrayOfNulls(maxSize)
                    else -> throw IllegalArgumentException("The max pool size must be > 0")
                }
            }
        }
    }

    override fun release(instance: Any): Boolean {
        return when (mode) {
            // Mode 0 stores the object without checking for duplicates. A full pool returns false
            // and keeps nothing.
            0 -> if (size < items.size) {
                items[size] = instance
                size++
                true
            } else {
                false
            }
            else -> {
                // this mode refuses an instance that is already pooled
                if ((0 until size).any { items[it] === instance }) throw IllegalStateException(
                    "Already in the pool!".toString()
                )
                if (size < items.size) {
                    items[size] = instance
                    size++
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun acquire(): Any? {
        return if (size > 0) {
            size--
            val s = items[size]
            // Clearing the slot after reading drops the pool's reference to the object. An empty
            // pool returns null.
            items[size] = null
            s
        } else {
            null
        }
    }
}
