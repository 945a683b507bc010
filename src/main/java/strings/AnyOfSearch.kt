/*
 * For kinds 0 and 1, this two-argument lambda finds the next delimiter in a char sequence from a
 * start index; for other kinds, it adds a coroutine context element to a context. Kind 0 looks for
 * any char of a char array, and kind 1 for any string of a list. Both return the match index
 * paired with the matched length, or null when nothing matches.
 */
package strings

import kotlin.coroutines.CoroutineContext

class AnyOfSearch(
  val kind:Int,
  val delimiters: Any,
  val ignoreCase: Boolean
) : (Any?, Any?) -> Any? {

  override operator fun invoke(
    first: Any?,
    second: Any?
  ): Any? {
    return when (kind) {
      // The first argument is the text and the second is the start index.
      0, 1 -> findNext((second as Number).toInt(), first as CharSequence)
      else -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
    }
  }

  // Returns the index of the next delimiter and the length of the matched delimiter
  @Suppress("UNCHECKED_CAST")
  fun findNext(
    startIndex: Int,
    sequence: CharSequence
  ): Pair<Int, Int>? {
    when (kind) {
      0 -> {
        val index = sequence.indexOfAny(delimiters as CharArray, startIndex, ignoreCase)
        if (index >= 0) {
          // A char delimiter always matches exactly one character.
          return Pair(index, 1)
        }
        return null
      }
      else -> {
        val match = findAnyOf(sequence, startIndex, delimiters as List<String>, ignoreCase)
        if (match != null) {
          return Pair(match.first, match.second.length)
        }
        return null
      }
    }
  }

  private fun findAnyOf(
    sequence: CharSequence,
    startIndex: Int,
    delimiters: List<String>,
    ignoreCase: Boolean
  ): Pair<Int, String>? {
    if (!ignoreCase) {
      // A single case-sensitive delimiter falls back to a plain indexOf.
      if (delimiters.size == 1) {
        val delimiter = delimiters.single()
        val index = sequence.indexOf(delimiter, startIndex)
        return if (index < 0) null else index to delimiter
      }
    }

    val firstIndex = startIndex.coerceAtLeast(0)
    // A negative start is treated as 0. The scan runs up to and including the length, so an empty
    // delimiter can match at the end. At each position the earliest delimiter in list order wins:
    // delimiters ["ab", "a"] on "xab" give (1, "ab"), so findNext returns (1, 2).
    for (currentIndex in firstIndex..sequence.length) {
      for (i in delimiters.indices) {
        val currentDelimiter = delimiters[i]

        if (if (sequence is String)
          currentDelimiter.regionMatches(0, sequence, currentIndex, currentDelimiter.length, ignoreCase)
        else
          sequence.regionMatches(currentIndex, currentDelimiter, 0, currentDelimiter.length, ignoreCase)
        ) {
          return currentIndex to currentDelimiter
        }
      }
    }
    return null
  }

}
