package app.zallelia.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.collar.state.ScreenArgsResolver
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import app.analytics.trackScreen
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragGpsbMainSettingsBinding
import net.rensatix.platform.viewmodels.gpsb.home.settings.GpsbSettingsViewModel

/**
 * Top-level settings screen for one GPSB device. Each row opens its screen through
 * [GpsbSettingsClickListener] (0 Wi-Fi, 1 base unit, 2 pets, 3 notifications, else help).
 */
class GpsbSettingsFragment: BaseHiltFragment() {
    private val binding: FragGpsbMainSettingsBinding by ViewBindingProperty(this, FragGpsbMainSettingsBinding::inflate)
    val viewModel: GpsbSettingsViewModel by viewModels()
    /**
     * Lazy, so the arguments are read on first use in onViewCreated or onResume, after the
     * fragment is attached.
     */
    val thingName: String by lazy { ScreenArgsResolver(28, this).thingName() }

    /** Logs this screen as shown, with [params]. */
    private fun trackScreen(screenName: String, params: Bundle) = requireContext().trackScreen(screenName, params)

    override fun isTopLevel(): Boolean = true

    override fun getScreenTitle(context: Context): String = context.getString(R.string.settings_screen_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a sub-screen is tracked again.
        trackScreen("gpsb_settings", bundleOf("ps_thing_name" to thingName))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Setup click listeners
        binding.wifiRow.setOnClickListener(GpsbSettingsClickListener(this, 0))
        binding.baseUnitRow.setOnClickListener(GpsbSettingsClickListener(this, 1))
        binding.petsRow.setOnClickListener(GpsbSettingsClickListener(this, 2))
        binding.notificationsRow.setOnClickListener(GpsbSettingsClickListener(this, 3))
        binding.helpRow.setOnClickListener(GpsbSettingsClickListener(this, 4))

        // The help row reads the product that settings holds once it emits.
        viewModel.observeProduct(thingName)
    }

    companion object {
        fun newInstance(thingName: String): GpsbSettingsFragment = GpsbSettingsFragment().apply {
            arguments = bundleOf("CONST_THING_NAME" to thingName)
        }
    }
}
