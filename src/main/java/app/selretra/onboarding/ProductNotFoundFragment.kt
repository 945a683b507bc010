/*
 * Shows the screen used when the product cannot be found. A home button closes the onboarding
 * activity, and a support button pops back one step. It logs a product-not-found event on each
 * resume and gives the header title a custom accessibility description.
 */
package app.selretra.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.ui.binding.ProductNotFoundBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType

class ProductNotFoundFragment : HiltFragmentBaseSix( ) {

    /** Set by HiltFragmentBaseSix.inject. */
    lateinit var dialogHandler: app.mqtt.NetworkMonitor

    private val binding: ProductNotFoundBinding by ViewBindingProperty( this, ProductNotFoundBinding::inflate )

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        return binding.scrollView
    }//fun


    override fun onResume( ) {
        super.onResume( )

        val data = "ps_product_type" to PsProductType.SELRETRA.productIdentifier
        val params = mapOf( data )
        // Logged on every resume with the SelreTra product type, the same as the other onboarding
        // steps.
        logEvent("smf_ob_product_not_found", params)

    }//fun


    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {

        binding.homeButton.setOnClickListener { requireActivity( ).finish( ) }
        // Pops the back stack instead of opening another screen, so the user returns to whichever
        // step led here.
        binding.supportButton.setOnClickListener { requireActivity( ).supportFragmentManager.popBackStack( ) }

        //give accessibility services the full title text
        ViewCompat.setAccessibilityDelegate( binding.headerTitle, object : AccessibilityDelegateCompat( ) {
            override fun onInitializeAccessibilityNodeInfo( host: View, info: AccessibilityNodeInfoCompat ) {
                super.onInitializeAccessibilityNodeInfo( host, info )
                // Joins the visible title and an extra accessibility string with no separator, so
                // any space between them must already be in the strings. It replaces whatever
                // description the default delegate set.
                info.contentDescription = getString(R.string.SELRETRA_LIFECARE_PRODUCT_NOT_FOUND_TITLE) +
                    getString(R.string.SELRETRA_LIFECARE_PRODUCT_NOT_FOUND_TITLE_A11Y)
            }
        } )
    }//fun


    companion object {
        fun newInstance( ) = ProductNotFoundFragment( )
    }



}//class
