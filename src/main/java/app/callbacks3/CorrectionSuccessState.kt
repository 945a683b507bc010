package app.callbacks3

/** The correction was applied; [count] is the level reached, zero or less when out of range. */
data class CorrectionSuccessState(val count: Int) : CorrectionDialogState
