/*
 * Finds the first match of the pattern in the input at or after startIndex, compiling a new Regex
 * on each call.
 */
package strings

class MatchFinder(val regex: UrlPattern, val input: CharSequence, val startIndex: Int) :
  kotlin.Function0<MatchResult?> {
  override fun invoke(): MatchResult? {
    return regex.pattern.toRegex().find(input, startIndex)
  }
}
