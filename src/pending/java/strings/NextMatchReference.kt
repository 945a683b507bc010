package strings

class NextMatchReference : (MatchResultImpl) -> MatchResult? {

  companion object {
    /**
     * Shared instance; invoking it advances to the following match.
     */
    @JvmField
    val NEXT = NextMatchReference()
  }

  override operator fun invoke(match: MatchResultImpl): MatchResult? {
    return match.next()
  }

}
