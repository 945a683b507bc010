package app.lte.fence

/*
 * The fence screen's guided-tour outcomes, as the tour states the fence screen's tour view reports
 * (PsGuidedTourView's state listener).
 */

/** The FENCES step's card is shown and the tour goes on. */
val TourStepShown: GuidedTourState = GuidedTourState(DashboardStep.FENCES, null, NextStep.CONTINUE)

/** The FENCES step's overlay was closed, its card done. */
val TourOverlayDismissed: GuidedTourState = GuidedTourState(DashboardStep.FENCES, null, NextStep.DONE)

/** The tour was left before its end (it ends at NONE). */
val TourSkipped: GuidedTourState = GuidedTourState(DashboardStep.NONE)

/** The tour reached its last step. */
val TourCompleted: GuidedTourState = GuidedTourState(DashboardStep.FENCES_COMPLETE)
