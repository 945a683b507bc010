package app.csd.onboarding

/** Declares no methods: the screens that take this host cast it to ActCSDOnBoarding. */
interface ObserverLambda
