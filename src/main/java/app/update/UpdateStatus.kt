package app.update

/**
 * The outcome of a correction update as the updating screen hands it back in its result bundle
 * (ActionFunction kinds 2/3): success with the level the collar now holds, or failure.
 */
sealed class UpdateStatus

data class UpdateSuccess(val level: Int) : UpdateStatus()

object UpdateFailure : UpdateStatus()
