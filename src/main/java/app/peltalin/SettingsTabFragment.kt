/*
 * Shows the settings tab of the door dashboard: battery and mains-adapter indicators, a smart-mode
 * switch, an update-available badge and buttons that forward to the hosting DashboardListener.
 * Product data arrives through onProductLoaded or handleProduct, which run updateIndicators and,
 * when the shadow reports a mode, updateModeSwitch; onViewCreated also calls updateModeSwitch once
 * with no mode so the switch starts from the view model. observeProduct subscribes to two boolean
 * streams: one, for this thing name, drives the update badge; the other, when true, sends the user
 * back to the app dashboard. parentListener must be set by onAttach before any button or switch
 * event reaches it.
 */
package app.peltalin

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.accessibility.setupAccessibleSwitch
import app.ui.binding.FragCsdDashboardTabSettingsBinding
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import extensions.fadeInWithDefaults
import extensions.subscribeThrottledClicks
import app.util3.trackSmartInfoTapped
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDDoorBatteryLevel
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard

class SettingsTabFragment : HiltFragmentOpen() {

    // DashboardListener set in onAttach
    lateinit var parentListener: DashboardListener

    val binding: FragCsdDashboardTabSettingsBinding by ViewBindingProperty(this, FragCsdDashboardTabSettingsBinding::inflate)

    companion object {}

    /**
     * Lazy, so arguments are read once on first use; a missing bundle or key gives an empty string
     * rather than null.
     */
    val thingName: String by lazy {
        // The dashboard hands the door's thing name to the tab as its argument.
        arguments?.getString("CONST_THING_NAME") ?: ""
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.title_csd_settings)
    }

    override fun getSubtitle(context: Context): String {
        return ""
    }

    override fun observeProduct() {
        super.observeProduct()

        // Observed against viewLifecycleOwner, matching the lifetime of binding, which the
        // callback writes to.
        observeLiveData(
            viewLifecycleOwner,
            productViewModel.U(thingName),
            false
        ) { isMqttConnected ->
            // hide/show update available indicator
            if (isMqttConnected) {
                // The badge shows only when reportedFwVersion.toBuildInt() is non-null and below
                // latestFwVer's value; for example reported 41 against latest 42 shows it, 42
                // against 42 hides it.
                if (PsCSDProductViewModel.R(productViewModel)) {
                    binding.updateAvailableIndicator.isVisible =
                        productViewModel.product?.shadow?.reportedFwVersion?.toBuildInt() != null && productViewModel.product?.shadow?.reportedFwVersion?.toBuildInt()!! < productViewModel.product?.shadow?.latestFwVer?.toBuildInt()!!
                } else {
                    binding.updateAvailableIndicator.isVisible = false
                }
            } else {
                // When the first stream is false the badge is hidden whatever the versions say, so
                // it cannot outlive that state.
                binding.updateAvailableIndicator.isVisible = false
            }
        }

        observeLiveData(
            viewLifecycleOwner,
            productViewModel.Q,
            false
        ) { isError ->
            if (isError) {
                // A true value replaces the whole task with the app dashboard.
                moveToDashboardActivity()
            }
        }
    }

    /** The door's thing name was copied (DashboardActionHandler 1): a short confirmation. */
    fun onActionFinished() {
        Toast.makeText(requireContext(), R.string.csd_thing_name_copied, Toast.LENGTH_SHORT).show()
    }

    /** A product from the dashboard (DashboardCallback2 0): shown as a loaded one. */
    fun handleProduct(product: PsCSDProduct) = onProductLoaded(product)

    override fun onProductLoaded(product: PsCSDProduct) {
        // Each loaded product refreshes the indicators; no product state is kept in the fragment.
        updateIndicators(product)
    }

    fun updateIndicators(product: PsCSDProduct) {
        val shadow = product.shadow

        // Power stays null unless the shadow has power data and
        // PsCSDProductViewModel.R(productViewModel) is true; null power drives both icons to their
        // unknown or disconnected state below.
        val power = when {
            shadow != null && shadow.power != null && PsCSDProductViewModel.R(productViewModel) -> {
                shadow.power
            }

            else -> null
        }

        val doorBatteryLevel = when {
            power != null -> {
                power.doorBatteryLevel()
            }

            else -> null
        }

        // The five known levels map to icons from full down to empty, and null falls to
        // ic_battery_unknown; for example LOW gives ic_battery_50.
        val doorBatteryLevelRes = when (doorBatteryLevel) {
            PsCSDDoorBatteryLevel.GOOD -> R.drawable.ic_battery_full
            PsCSDDoorBatteryLevel.MEDIUM -> R.drawable.ic_battery_75
            PsCSDDoorBatteryLevel.LOW -> R.drawable.ic_battery_50
            PsCSDDoorBatteryLevel.CRITICAL -> R.drawable.ic_battery_25
            PsCSDDoorBatteryLevel.DEAD -> R.drawable.ic_battery_0
            else -> R.drawable.ic_battery_unknown
        }
        binding.imvBattery.setImageResource(doorBatteryLevelRes)
        // Cleared first so a color_cta tint left from an earlier full or 75 reading does not stay
        // on a lower level's icon.
        binding.imvBattery.imageTintList = null

        // Branches on the chosen drawable, so a null level and the unknown icon share the else
        // branch; only full and 75 get the color_cta tint, and only while the fragment still has a
        // context. Each branch fades the icon in and gives it a spoken description.
        when (doorBatteryLevelRes) {
            R.drawable.ic_battery_full -> {
                context?.let {
                    binding.imvBattery.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(it, R.color.color_cta))
                }
                binding.imvBattery.fadeInWithDefaults()
                binding.imvBattery.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.imvBattery.contentDescription =
                    getString(R.string.csd_width_door_battery_full)
            }

            R.drawable.ic_battery_0 -> {
                binding.imvBattery.fadeInWithDefaults()
                binding.imvBattery.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.imvBattery.contentDescription =
                    getString(R.string.csd_width_door_battery_low)
            }

            R.drawable.ic_battery_25 -> {
                binding.imvBattery.fadeInWithDefaults()
                binding.imvBattery.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.imvBattery.contentDescription =
                    getString(R.string.csd_width_door_battery_25)
            }

            R.drawable.ic_battery_50 -> {
                binding.imvBattery.fadeInWithDefaults()
                binding.imvBattery.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.imvBattery.contentDescription =
                    getString(R.string.csd_width_door_battery_50)
            }

            R.drawable.ic_battery_75 -> {
                context?.let {
                    binding.imvBattery.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(it, R.color.color_cta))
                }
                binding.imvBattery.fadeInWithDefaults()
                binding.imvBattery.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.imvBattery.contentDescription =
                    getString(R.string.csd_width_door_battery_75)
            }

            else -> {
                binding.imvBattery.fadeInWithDefaults()
                binding.imvBattery.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.imvBattery.contentDescription =
                    getString(R.string.csd_width_door_battery_unknown)
            }
        }

        // The plug icon appears only when hasAdapter is true; false, null or missing power all
        // give the unknown icon with the disconnected description.
        val acAdapterRes = when {
            power?.hasAdapter == true -> {
                R.drawable.ic_power_plug
            }

            else -> {
                R.drawable.ic_battery_unknown
            }
        }
        binding.imvAcAdapter.setImageResource(acAdapterRes)

        when (acAdapterRes) {
            R.drawable.ic_power_plug -> {
                binding.imvAcAdapter.fadeInWithDefaults()
                binding.imvAcAdapter.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.imvAcAdapter.contentDescription =
                    getString(R.string.csd_width_door_plugged_in)
            }

            else -> {
                binding.imvAcAdapter.fadeInWithDefaults()
                binding.imvAcAdapter.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.imvAcAdapter.contentDescription =
                    getString(R.string.csd_width_door_disconnected)
            }
        }

        // Only a reported mode updates the switch here; without one it keeps whatever value it
        // already had.
        product.shadow?.mode?.let {
            updateModeSwitch(it)
        }
    }

    /**
     * The switch takes mode.isSmart, or productViewModel.S() when mode is null. Once onViewCreated
     * has attached the checked-change listener, a change made here also reaches
     * parentListener.onModeSwitchCheckChanged, so data refreshes notify the parent as well as user
     * taps.
     */
    fun updateModeSwitch(mode: PsCSDDoorMode? = null) {
        binding.scDoorMode.isChecked =
            mode?.isSmart ?: productViewModel.S()

        val modeSwitchLayout = binding.cvSmartMode
        val modeSwitch = binding.scDoorMode
        val csdSmartMode = binding.tvSmartMode
        val csdSmartModeLabel = getString(R.string.csd_smart_mode_label)
        val csdSmartModeDesc = getString(R.string.csd_smart_mode_desc)

        setupAccessibleSwitch(csdSmartMode, modeSwitchLayout, modeSwitch, csdSmartModeLabel, csdSmartModeDesc)

        // Make sure only the clickable view is the part of Talkback
        modeSwitch.isFocusable = false
        modeSwitch.isClickable = false
        modeSwitch.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        // Add the listener to the entire layout
        modeSwitchLayout.subscribeThrottledClicks {
            // Because the switch itself is not clickable, this is the path for user toggles:
            // performClick flips it and raises the same checked-change listener.
            modeSwitch.performClick()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence; failing that the hosting activity must implement
        // DashboardListener, or the cast throws ClassCastException during attach.
        parentListener = (parentFragment as? DashboardListener) ?: context as DashboardListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the checked-change listener is attached below, so this first value does not
        // notify parentListener.
        updateModeSwitch(null)

        val helpIcon = binding.tvSmartMode
        helpIcon.subscribeThrottledClicks {
            openHelpDialog()
        }

        binding.cvSmartMode.setOnLongClickListener {
            // prevent clicks
            true
        }

        binding.scDoorMode.setOnCheckedChangeListener { _, checked ->
            parentListener.onModeSwitchCheckChanged(checked)
        }

        binding.firmwareButton.setOnClickListener {
            parentListener.onFirmwareClicked()
        }

        binding.renameButton.setOnClickListener {
            parentListener.onRenameClicked()
        }

        binding.audioButton.setOnClickListener {
            parentListener.onAudioClicked()
        }

        binding.configurationButton.setOnClickListener {
            parentListener.onConfigurationClicked()
        }

        binding.removeButton.setOnClickListener {
            parentListener.onRemoveClicked()
        }

        // The date-time card opens the smart-mode information dialog through openDashboard rather
        // than any dashboard screen.
        binding.mcvDateTime.subscribeThrottledClicks {
            openDashboard()
        }

        binding.mcvShopAccessories.subscribeThrottledClicks {
            openShopAccessories()
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so returning to the tab logs again with the same product type
        // and thing name.
        logEvent(
            "csd_dashboard_tab_settings", bundleOf(
                "ps_product_type" to PsProductType.PRISANO.getProductIdentifier(),
                "ps_thing_name" to thingName
            )
        )
    }

    /** Back to the app's dashboard, with no door screens left to return to (as after set-up). */
    private fun moveToDashboardActivity() {
        val intent = android.content.Intent(requireContext(), net.rensatix.platform.views.rensatix.ActDashboard::class.java)
        // NEW_TASK with CLEAR_TASK starts ActDashboard in a fresh task, and finishAffinity also
        // finishes this activity and those below it sharing its affinity.
        intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finishAffinity()
    }

    private fun openShopAccessories() {
        openUrlWithBrowser(InAppBrowserLinks.PRODUCT_CSD_DASHBOARD_SHOP)
    }

    private fun openHelpDialog() {
        // Shown through dialogUtils with a top image named by a string resource; openDashboard
        // shows the same title and text as a plain alert without the image.
        dialogUtils.showGenericDialog(
            DialogBuilder.DialogType.GENERIC_DIALOG_TYPE_1,
            DialogBuilder.GenericDialogListenerParameter(
                title = getString(R.string.csd_information_smart_mode_dialog_title),
                description = getString(R.string.csd_information_smart_mode_dialog_desc),
                topImageUrl = getString(R.string.csd_information_smart_mode_dialog_image),
                positiveActionText = getString(R.string.got_it),
                topImageContentDescription = getString(R.string.csd_information_smart_mode_dialog_img_content_description)
            )
        )
    }

    /** The smart-mode information (the same text as the help dialog), closed by its button. */
    private fun app.dialog.AlertDialogBuilder.csdDashboardSmartInfoDialog() {
        setTitle(R.string.csd_information_smart_mode_dialog_title)
        setMessage(R.string.csd_information_smart_mode_dialog_desc)
        setPositiveButton(R.string.got_it, null)
    }

    fun openDashboard() {
        // The tap is tracked with the thing name first; the dialog appears only when the host
        // activity is an ActCSDDashboard, otherwise nothing is shown.
        trackSmartInfoTapped(thingName)
        (activity as? ActCSDDashboard)?.showDialog({ csdDashboardSmartInfoDialog() }, true)
    }
}

/** The door the view model has loaded, or null before it loads. */
private val PsCSDProductViewModel.product: PsCSDProduct?
    get() = getProductLiveData().value as PsCSDProduct?
