package app.collar.dialog

/** Hosts UpdatingCollarsDialog, which asks for the collars to update. */
interface UpdatingCollarsListener
