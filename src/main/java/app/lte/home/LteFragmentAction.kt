package app.lte.home

import android.content.Context

/**
 * A tab of ActLteHome: what the activity's toolbar shows while the tab is on screen. By default a
 * tab shows no app bar, no back arrow and no add button.
 */
interface LteFragmentAction {
    /** Whether the toolbar's back arrow is shown. */
    val isBackEnabled: Boolean
        get() = false

    fun getTitle(context: Context): String?

    /** Whether the app bar is shown at all. */
    val requiresBack: Boolean
        get() = false

    /** Whether the toolbar's add button is shown; a tap runs onAddClicked. */
    val hasAddButton: Boolean
        get() = false

    fun onAddClicked() = Unit
}
