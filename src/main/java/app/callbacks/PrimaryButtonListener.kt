package app.callbacks

/**
 * Host of the training collar's primary-button picker (ActSDTSettingsEditPrimaryButton), which
 * stores the picked correction through its view model.
 */
interface PrimaryButtonListener
