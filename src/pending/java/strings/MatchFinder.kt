package strings

class MatchFinder(val regex: UrlPattern, val input: CharSequence, val startIndex: Int) :
  kotlin.Function0<MatchResultImpl?> {
  override fun invoke(): MatchResultImpl? {
    val matcher = regex.nativePattern.matcher(input)
    // Each call builds a fresh matcher; null when nothing matches from startIndex.
    return if (matcher.find(startIndex)) MatchResultImpl(matcher, input) else null
  }
}
