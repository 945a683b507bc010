package app.fences.ui

/** Host of the fence screen's collar choice: the chosen collar (by thing name) is loaded and checked for updates. */
interface FenceSelectionHost {
    fun onCollarSelected(collarThingName: String)
}
