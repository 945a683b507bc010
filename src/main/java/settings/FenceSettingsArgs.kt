package settings

/**
 * The settings screen of one fence: ActLteSettings opens the fence details for it (its id, and
 * whether a collar on it has an active plan).
 */
typealias FenceSettingsArgs = app.lte.screens.FenceSetupScreen
