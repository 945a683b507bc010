/*
 * Shows the setup instructions with an animated image and three buttons, wired to
 * InstructionsClickListener indexes 0 to 2. The animation starts in onResume and is cleared in
 * onPause, so it runs only while the screen is resumed. Every resume also logs the Wi-Fi info
 * event.
 */
package app.selretra.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.ui.binding.InstructionsBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType

class InstructionsFragment : HiltFragmentBaseSeven( ) {

    /** Set by HiltFragmentBaseSeven.inject. */
    lateinit var dialogHandler: app.mqtt.NetworkMonitor

    private val binding: InstructionsBinding by ViewBindingProperty( this, InstructionsBinding::inflate )

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        return binding.scrollView
    }//fun


    override fun onPause( ) {
        super.onPause( )

        // Matches the start in onResume; each later resume loads and starts a fresh animation.
        binding.animatedImage.clearAnimation( )

    }//fun


    override fun onResume( ) {
        super.onResume( )

        //start the image animation
        val animation = AnimationUtils.loadAnimation( context, R.anim.scale )
        binding.animatedImage.startAnimation( animation )

        val data = "ps_product_type" to PsProductType.SELRETRA.productIdentifier
        val params = mapOf( data )
        logEvent("smf_ob_wifi_info", params)

    }//fun


    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        binding.backButton.setOnClickListener( InstructionsClickListener( this, 0 ) )
        binding.wifiButton.setOnClickListener( InstructionsClickListener( this, 1 ) )
        // Index 2 leads to the product-not-found path, as would any index above 1.
        binding.productButton.setOnClickListener( InstructionsClickListener( this, 2 ) )
    }//fun


    companion object {
        fun newInstance( ) = InstructionsFragment( )
    }



}//class
