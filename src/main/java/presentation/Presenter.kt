package presentation

/** The presenter an onboarding host may keep for its current step (ActScfOnboarding.presenter). */
interface Presenter
