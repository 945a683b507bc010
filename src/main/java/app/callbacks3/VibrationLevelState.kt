package app.callbacks3

/** The vibration correction, which has no level. */
object VibrationLevelState : CorrectionLevelState {
    /** The name Java callers read it under. */
    @JvmField
    val DEFAULT: VibrationLevelState = this
}
