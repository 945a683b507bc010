package app.lte.fence

/** A guided-tour event: the tour reached [step] (a state of that step alone). */
fun DashboardStepEvent(step: DashboardStep): GuidedTourState = GuidedTourState(step)
