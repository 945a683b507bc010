package app.lte.petcollar

/**
 * Events the pet-collar list posts on its screen's event stream when the user goes on
 * (ScreenArgumentProvider kind 20): first the reset of the pet/collar choice, then the step forward.
 */
object ResetPetCollarEvent

object ContinueEvent
