package app.callbacks3

/**
 * Kotlin copy() of the basic collar's change-correction state. The new-correction-type message is
 * the state's staticVisible card: a null message hides it.
 */
fun ChangeBlCorrectionState.copy(
    newCorrectionTypeMessage: Boolean? = staticVisible,
    canStart: Boolean = vibrationVisible,
    level: CorrectionLevelState = levelState
) = ChangeBlCorrectionState(newCorrectionTypeMessage == true, canStart, level)
