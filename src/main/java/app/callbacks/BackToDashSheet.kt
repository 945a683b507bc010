package app.callbacks

import androidx.activity.OnBackPressedCallback
import belnelix.onboarding.ProductListAction
import belnelix.onboarding.ProductListFragment
import belnelix.onboarding.SearchingAction
import belnelix.onboarding.SearchingFragment

/**
 * The system back of the litter box's onboarding scan screens: it does what the screen's own back
 * button does (kind 24 the searching screen, 29 the found-products list).
 */
class BackToDashSheet(private val kind: Int, private val fragment: Any) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            24 -> SearchingAction(fragment as SearchingFragment, 1)()
            else -> ProductListAction(fragment as ProductListFragment, 1)()
        }
    }
}
