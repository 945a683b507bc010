package app.zallelia.addpet

import androidx.fragment.app.Fragment

/** Host of the add-pet screens (the add-pet activity). */
interface AddPetListener {
    /**
     * Shows [fragment] as the flow's next screen; with [clearBackStack] the earlier screens are
     * dropped first.
     */
    fun showFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        animate: Boolean = true,
        clearBackStack: Boolean = false,
    )
}
