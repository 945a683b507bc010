/*
 * Copies a collection into an array. a returns a new Object array, while b reuses the caller's
 * array when it is large enough. Both trust size only as a first guess, so they stop early when
 * the iterator runs out and grow when it yields more.
 */
@file:JvmName("f_2")

package kotlin.jvm.internal

/**
 * This one shared zero-length array is returned for every empty input, so callers must never write
 * into it.
 */
@JvmField
val a: Array<Any?> = arrayOfNulls<Any?>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val iterator = collection.iterator()
    // A collection that reports a nonzero size but yields nothing still gets the shared empty
    // array.
    if (!iterator.hasNext()) return a
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Grow by half when the collection yields more elements than its size reported
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                newSize = if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // If the iterator ends before the array is full, only the filled prefix is
                // returned.
                return result.copyOf(i)
            }
        }
    }
}

fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // Writing null at index 0 marks that no elements follow.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    var result = if (size <= array.size) {
        array
    } else {
        // A new array keeps the caller's component type, so the result can still be cast to the
        // caller's array type.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Grow by half when the collection yields more elements than its size reported
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                newSize = if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                return if (result === array) {
                    // When the caller's array is reused, null is written just after the last
                    // element to mark where the data ends.
                    array[i] = null
                    array
                } else {
                    result.copyOf(i)
                }
            }
        }
    }
}
