package app.callbacks3

/** The static correction at [level] (1 to 10). */
data class StaticLevelState(@JvmField val level: Int) : CorrectionLevelState
