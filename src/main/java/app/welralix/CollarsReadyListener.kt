package app.welralix

/** The host of [LteCollarsReadyFragment]: the saving screen, which goes on to the collar list. */
typealias CollarsReadyListener = fencesaving.SavingScreenHost
