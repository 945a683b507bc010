package fence

/** The fence screen's guided tour is finished (the fence setup was opened from it). */
object FinishGuidedTour
