package app.collar2

/** A screen listing collars: a tap on a collar (by thing name) and the add-collar action. */
interface CollarActionListener {
    fun onCollarClick(collarThingName: String)

    fun onAddCollar()
}
