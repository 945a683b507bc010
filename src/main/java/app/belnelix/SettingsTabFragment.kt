/*
 * Shows the settings tab for one product, identified by the CONST_THING_NAME argument, inside an
 * ActScfDashboard host. Each card tap opens ActSettings, passing a CONST_SCREEN_REDIRECT key that
 * names the settings screen and the thing name. The cached product for that thing name is observed
 * through the repository when the view is created. Taps that need product details do nothing until
 * mPsProduct has been initialized, and onResume reloads the product only after that point.
 */
package app.belnelix

import android.content.Intent
import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.navigation.DeviceStatusValues
import app.pet.edit.MultiCallback
import app.ui.binding.FragScfTabSettingsBinding
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import app.util3.openHelpCenterFromFragment
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.belnelix.PsProduct
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import net.rensatix.platform.views.rensatix.settings.ActSettings
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard

class SettingsTabFragment : HiltFragmentBaseThree() {
    companion object

    val binding: FragScfTabSettingsBinding by ViewBindingProperty(this, FragScfTabSettingsBinding::inflate);
    /**
     * Read on first use; throws if the fragment has no arguments or lacks CONST_THING_NAME, so the
     * fragment must be created with that key.
     */
    val thingName by lazy {
        requireArguments().getString("CONST_THING_NAME")!! 
    };
    private val viewModel: PsProductViewModel by viewModels()
    lateinit var mPsProduct: PsProduct

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume();

        // Skips the reload until a product is known, so an early resume only logs.
        if (this::mPsProduct.isInitialized)
        {
            viewModel.loadProduct(thingName)
        }

        // Logged on every resume, with the product type identifier and thing name as parameters.
        logEvent("scf_settings", bundleOf(
            "ps_product_type" to PsProductType.BELNELIX.productIdentifier,
            "ps_thing_name" to thingName
        ));
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observing with the view's lifecycle owner ties the observation to the view, not to the
        // fragment instance.
        val owner = getViewLifecycleOwner()
        val scfRepository = viewModel.psScfRepository
        
        // Cached product updates for this thing name go to MultiCallback with selector 11 on this
        // fragment.
        observeLiveData(owner, scfRepository.loadCached(thingName), false, MultiCallback(11, this));

        (activity as ActScfDashboard).run {
            // The cast above throws unless the host activity is ActScfDashboard; this tab sets its
            // own title, hides the edit action and recolors the toolbar.
            updateToolbarTitle(getString(2131953837));
            setToolbarEditVisible(false);
            binding.toolbar.setBackgroundResource(2131099752);
        }
        binding.mcvLitterBoxDetails.subscribeThrottledClicks()
        {
            val context = requireContext()
            val intent = Intent(context, ActSettings::class.java)
            intent.putExtra("CONST_SCREEN_REDIRECT", "CONST_SCREEN_SETTINGS_LITTER_BOX");
            intent.putExtra("thingName", thingName);
            startActivity(intent);
        }
        binding.mcvRakeTimer.subscribeThrottledClicks()
        {
            // Ignored until product data is available, since both the status check and the rake
            // delay come from it.
            if (this::mPsProduct.isInitialized)
            {
                // A connection status outside DeviceStatusValues.statusValues shows the
                // dashboard's dialog instead of opening the rake timeout screen.
                if (mPsProduct.connectionStatus !in DeviceStatusValues.statusValues)
                {
                    // The dashboard handles products that are not in a listed connection status
                    val dashboard = activity as ActScfDashboard
                    dashboard.showDialog(MultiCallback(9, dashboard), true);
                }
                else
                {
                    val context = requireContext()
                    val intent = Intent(context, ActSettings::class.java)
                    intent.run {
                        putExtra("CONST_SCREEN_REDIRECT", "CONST_SCREEN_SETTINGS_RAKE_TIMEOUT");
                        putExtra("thingName", thingName);
                        // The current rake delay travels with the redirect, alongside the thing
                        // name.
                        putExtra("rakeTimeout", mPsProduct.rakeDelayTime);
                    }
                    startActivity(intent);
                }
            }
        }
        binding.mcvNotifications.subscribeThrottledClicks()
        {
            val context = requireContext()
            val intent = Intent(context, ActSettings::class.java)
            intent.putExtra("CONST_SCREEN_REDIRECT", "CONST_SCREEN_SETTINGS_NOTIFICATIONS");
            intent.putExtra("thingName", thingName);
            startActivity(intent);
        }
        binding.mcvHelpCenter.subscribeThrottledClicks()
        {
            // Does nothing before the product is loaded; the help center receives its thing name,
            // friendly name and firmware.
            if (this::mPsProduct.isInitialized)
            {
                openHelpCenterFromFragment(PsProductType.BELNELIX, mPsProduct.thingName, mPsProduct.friendlyName, mPsProduct.firmware)
            }
        }
        binding.mcvWifiNetwork.subscribeThrottledClicks()
        {
            val context = requireContext()
            val intent = Intent(context, ActSettings::class.java)
            intent.putExtra("CONST_SCREEN_REDIRECT", "CONST_SCREEN_SETTINGS_WIFI");
            intent.putExtra("thingName", thingName);
            startActivity(intent);
        }
        binding.mcvPets.subscribeThrottledClicks()
        {
            val context = getContext()
            val intent = Intent(context, ActSettings::class.java)
            intent.putExtra("CONST_SCREEN_REDIRECT", "CONST_SCREEN_SETTINGS_PETS_USING");
            intent.putExtra("thingName", thingName);
            // Unlike the other cards, this one also sends the product type identifier.
            intent.putExtra("INTENT_MAP_PRODUCT_TYPE", PsProductType.BELNELIX.productIdentifier);
            startActivity(intent);
        }
    }


}
