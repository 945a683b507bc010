/*
 * Routes the instruction screen's three buttons by index. 0 goes back one step, 1 opens the Wi-Fi
 * instructions, and any other value opens the product-not-found screen through the activity's
 * showFragment.
 */
package app.selretra.onboarding

import android.view.View
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class InstructionsClickListener( private val fragment: InstructionsFragment, private val index: Int ): View.OnClickListener {

    override fun onClick( view: View ) {
        when( index ) {
            0 -> fragment.requireActivity( ).supportFragmentManager.popBackStack( )
            1 -> ( fragment.activity as ActSmfOnboarding ).showFragment( WifiInstructionsFragment( ), WifiInstructionsFragment::class.java.name, true )
            else -> ( fragment.activity as ActSmfOnboarding ).showFragment( ProductNotFoundFragment.newInstance( ), ProductNotFoundFragment::class.java.name, true )
        }//when
    }//fun

}//class
