package app.binding2

/**
 * Host of the plug-in troubleshooting step: the same two callbacks as its sibling
 * ChargeTroubleshootFragment's host (the GPS collar onboarding hears both steps).
 */
typealias ClickAction = ResultListener
