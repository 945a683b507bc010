package infopages

/** Host activity of the onboarding info pages; it moves between the pages. */
interface BaseView
