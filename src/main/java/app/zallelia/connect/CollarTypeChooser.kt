package app.zallelia.connect

import app.zallelia.ui.GpsbNoCollarFoundFragment

/** Host that lets the user pick the collar type when no collar was found. */
interface CollarTypeChooser {
    fun onCollarTypeRequested(fragment: GpsbNoCollarFoundFragment?)
}
