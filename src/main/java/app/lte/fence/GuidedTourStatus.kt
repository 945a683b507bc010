package app.lte.fence

/** Whether a guided-tour step is finished (DONE) or goes on (CONTINUE): the tour state's NextStep. */
typealias GuidedTourStatus = NextStep
