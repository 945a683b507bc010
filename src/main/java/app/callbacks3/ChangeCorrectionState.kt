package app.callbacks3

/** The change-correction screen's level ([value], 0 when off) and whether correction is on. */
data class ChangeCorrectionState(@JvmField val value: Int, @JvmField val enabled: Boolean)
