/*
 * A function object that steps from a regex match to the next one, returning null when none
 * remains.
 */
package strings

class NextMatchReference : (MatchResult) -> MatchResult? {

  companion object {
    @JvmField
    val NEXT = NextMatchReference()
  }

  override operator fun invoke(match: MatchResult): MatchResult? {
    return match.next()
  }

}
