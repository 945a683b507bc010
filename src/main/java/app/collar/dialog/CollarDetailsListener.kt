package app.collar.dialog

/** A collar details screen that removes the collar once its removal is confirmed. */
interface CollarDetailsListener {
    fun deleteCollar(collarThingName: String)
}
