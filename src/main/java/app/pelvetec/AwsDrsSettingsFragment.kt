/*
 * Shows the DRS link state of one device and starts the login screen that links it. The thing name
 * comes from the fragment arguments. The unlink and pause buttons go to AwsDrsClickListener, and
 * two view-model streams feed SmfAwsDrsCallback: kind 2 stores the product's friendly name for
 * later dialogs, and kind 1 fills the link status and last order date. The companion builds an
 * intent for ActSmfAwsDrs that carries a web link and the thing name.
 */
package app.pelvetec

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.navigation.ServiceConfig
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.databinding.FragSmfSettingsAwsDashBinding
import app.util3.observeLiveData
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs
import app.ui.common.ViewBindingProperty

@AndroidEntryPoint
class AwsDrsSettingsFragment : InjectableFragmentA() {

    val binding: FragSmfSettingsAwsDashBinding by ViewBindingProperty(this, FragSmfSettingsAwsDashBinding::inflate)
    /**
     * Becomes true once SmfAwsDrsCallback receives a status that carries attributes.
     */
    var hasAttributes = false
    val viewModelDrs: PsSelreTraViewModel by viewModels()
    /** The same view model for the Java dialog handlers (SelreTraDialogListener). */
    @JvmField
    val viewModelLazy: Lazy<PsSelreTraViewModel> = lazy { viewModelDrs }
    /**
     * Stays empty until SmfAwsDrsCallback kind 2 copies the product name here; the unlink dialog
     * text reads it.
     */
    var friendlyName = ""

    /**
     * Falls back to an empty string when the argument is missing, whereas SelreTraSettingsFragment
     * throws in that case.
     */
    val thingName by lazy { requireArguments().getString("CONST_THING_NAME") ?: "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.observeLiveData(viewModelDrs.drsStatus, false, SmfAwsDrsCallback(this, 1))
        // Requests a fresh status on every resume; the result arrives through drsStatus and is
        // handled by SmfAwsDrsCallback kind 1.
        viewModelDrs.refreshDrsStatus(thingName)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnUnlink.setOnClickListener(AwsDrsClickListener(this, 0))
        binding.btnPause.setOnClickListener(AwsDrsClickListener(this, 1))
        viewLifecycleOwner.observeLiveData(viewModelDrs.observeDrsStatus(thingName), false, SmfAwsDrsCallback(this, 2))

    }

    companion object {
        /** The DRS sign-up for the chosen pet type (SelreTraDialogListener 1/2): the login for that friend type. */
        @JvmStatic
        fun registerDrs(fragment: AwsDrsSettingsFragment, friendType: String) = launchAwsLogin(fragment, friendType)

        fun launchAwsLogin(fragment: AwsDrsSettingsFragment, friendType: String){
            if(fragment.activity != null){
                val intent = Intent(fragment.context , ActSmfAwsDrs::class.java)
                // Example: thing name t1 and friendType cat give the awsDrsService prefix followed
                // directly by t1/lwa_begin?friendType=cat.
                intent.putExtra("CONST_WEB_LINK","${ServiceConfig.awsDrsService}${fragment.thingName}/lwa_begin?friendType=$friendType")
                intent.putExtra("CONST_THING_NAME", fragment.thingName)
                if(fragment.activity != null){
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
