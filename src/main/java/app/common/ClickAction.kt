package app.common

import gpsb.adapter.PetListAdapter

/** A click on a list card; [kind] selects the card and what the click does. */
class ClickAction(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The add-pet card of the GPSB pet list.
            21 -> (target as PetListAdapter).listener.onAddPetClicked()
            else -> throw IllegalArgumentException("No click action of kind $kind")
        }
    }
}
