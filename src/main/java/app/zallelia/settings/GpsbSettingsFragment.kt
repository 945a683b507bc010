/*
 * Sets up the settings screen for one device, keyed by the thing name from ScreenArgsResolver.
 * onViewCreated wires every row to open its screen. It also observes the view model's settings
 * rows, which showSettings uses to show or hide four optional rows, and asks the view model to
 * observe the device's product. newInstance stores the thing name under CONST_THING_NAME, and
 * onResume logs a screen view with it.
 */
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
 * Top-level settings screen for one GPSB device. Which rows show comes from the view model's
 * settings list. The Wi-Fi, base unit, pets, notifications and help rows open their screens through
 * [GpsbSettingsClickListener] (0 Wi-Fi, 1 base unit, 2 pets, 3 notifications, else help).
 */
class GpsbSettingsFragment: BaseHiltFragment() {
    /**
     * onCreateView returns this binding's root instead of inflating a layout itself.
     */
    private val binding: FragGpsbMainSettingsBinding by ViewBindingProperty(this, FragGpsbMainSettingsBinding::inflate)
    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation.
     */
    val viewModel: GpsbSettingsViewModel by viewModels()
    /**
     * Resolved on first use and then cached by lazy. Every row click and the screen tracking read
     * it.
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
        // Logged on every resume, so coming back from any row's screen logs the view again.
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

        // These five rows build their intents inline with the thing name. Replacement parts,
        // device settings and schedules also pass appState.allProducts.
        binding.lightingRow.setOnClickListener { v: View? ->
            val lightSettingsIntent = GpsbLightSettingsIntent.createIntent(requireActivity(), thingName)

            startActivity(lightSettingsIntent)
        }
        binding.deviceHealthRow.setOnClickListener { v: View? ->
            val gpsbHealth =
                GpsbDeviceHealthIntent.createIntent(requireActivity(), thingName)

            startActivity(gpsbHealth)
        }
        binding.replacementRow.setOnClickListener { v: View? ->
            val replacementIntent = GpsbReplacementPartsIntent.createIntent(requireActivity(), thingName, appState.allProducts, true)

            startActivity(replacementIntent)
        }
        binding.deviceSettingsRow.setOnClickListener { v: View? ->
            val scheduleManageIntent = GpsbOverrideSettingsIntent.createIntent(requireActivity(), thingName, appState.allProducts)
            startActivity(scheduleManageIntent)
        }
        binding.schedulesRow.setOnClickListener { v: View? ->
            val gpsbSchedules = GpsbScheduleListIntent.createIntent(requireActivity(), thingName, appState.allProducts)
            startActivity(gpsbSchedules)
        }

        // Setup observers
        observeLiveData(viewLifecycleOwner, viewModel.settingsRows, false) { rows: List<SettingsRow> ->
            showSettings(rows)
        }
        // Row visibility changes only once settings emits.
        // The help row reads the product that settings holds once it emits.
        viewModel.observeProduct(thingName)
    }

    /**
     * Each optional row is visible only if at least one entry has its row type, so an empty list
     * hides all four. Other rows are not touched here.
     */
    private fun showSettings(rows: List<SettingsRow>) {
        binding.apply {
            lightingRow.isVisible = rows.any { r: SettingsRow? -> r is GpsbNightLightRow }
            schedulesRow.isVisible = rows.any { r: SettingsRow? -> r is GpsbSchedulesRow }
            deviceHealthRow.isVisible = rows.any { r: SettingsRow? -> r is GpsbLightHealthRow }
            replacementRow.isVisible = rows.any { r: SettingsRow? -> r is GpsbReplacementPartsRow }
        }
    }

    companion object {
        /**
         * The thing name goes into the arguments bundle, so the fragment gets it back when the
         * system recreates it.
         */
        fun newInstance(thingName: String): GpsbSettingsFragment = GpsbSettingsFragment().apply {
            arguments = bundleOf("CONST_THING_NAME" to thingName)
        }
    }
}
