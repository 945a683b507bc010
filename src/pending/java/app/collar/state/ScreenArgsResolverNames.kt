package app.collar.state

import app.zallelia.ui.GpsbPetListFragment
import gpsb.adapter.PetCardListener

/** ScreenArgsResolver kind 21: the pet list's own hook, run when its listener is a pet list screen. */
fun PetCardListener.onPetListShown() {
    (this as? GpsbPetListFragment)?.onPetListShown()
}
