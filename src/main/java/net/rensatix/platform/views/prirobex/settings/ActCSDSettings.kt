package net.rensatix.platform.views.prirobex.settings

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.renrenia.HiltActivity
import base.SettingsBaseFragment
import app.base2.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.BottomSheetBinding
import databinding.SettingsBinding
import app.prirobex.settings.*
import extensions.animateVisibility
import app.util3.observeIfPresent
import java.util.TimeZone
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel

@AndroidEntryPoint
class ActCSDSettings : HiltActivity(3), SettingsListener, ProvisioningStep3Fragment {

    companion object {
        const val KEY_BEHAVIOR_ID = "KEY_BEHAVIOR_ID"
        const val KEY_PET = "KEY_PET"

        private const val KEY_PRODUCT = "KEY_PRODUCT"
        private const val KEY_SCREEN = "KEY_SCREEN"

        /**
         * The time zone id is the phone's default at the moment this is called, not when the
         * arguments are used.
         */
        fun createArguments(): Bundle = bundleOf(
            "ps_product_type" to PsProductType.PRISANO,
            "ps_phone_tz" to TimeZone.getDefault().id)

        /**
         * Opens the door settings screen [screen] (a CONST_SCREEN_ key) for [product]; [pet] is
         * for the screens about one pet, such as the key details.
         */
        fun createIntent(context: Context, product: PsCSDProduct, screen: String, pet: PsModelPet? = null): Intent =
            Intent(context, ActCSDSettings::class.java)
                .putExtra(KEY_PRODUCT, product)
                .putExtra(KEY_SCREEN, screen)
                .apply { pet?.let { putExtra(KEY_PET, it) } }

        /**
         * [createIntent] for callers that may only know the door's thing name (a deep link):
         * the product when given, else a product known only by its thing name (the screens load
         * the door by it), and the thing name under "thingName"; [flag] is kept as "KEY_FLAG".
         */
        fun newIntent(context: Context, product: PsCSDProduct?, thingName: String?, screen: String, pet: PsModelPet?, flag: Boolean): Intent =
            Intent(context, ActCSDSettings::class.java)
                .putExtra(KEY_SCREEN, screen)
                .putExtra("KEY_FLAG", flag)
                .apply {
                    if (product != null) putExtra(KEY_PRODUCT, product) else putExtra("thingName", thingName)
                    if (product == null && thingName != null) putExtra(KEY_PRODUCT, PsCSDProduct(thingName))
                    pet?.let { putExtra(KEY_PET, it) }
                }
    }

    private val viewModel: PsCSDCustomiseProductViewModel by viewModels()
    /** The settings' door view model under the name its fragments read it by. */
    val customiseViewModel: PsCSDCustomiseProductViewModel get() = viewModel

    val binding: SettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        SettingsBinding.inflate(layoutInflater)
    }

    /**
     * KEY_SCREEN is required. Without it, onCreate throws on its first read. The product and pet
     * extras only throw when a branch reads them, and their messages name the screen.
     */
    private val screenKeyLazy: String by lazy {
        intent.getStringExtra(KEY_SCREEN) ?: error("Missing key screen")
    }

    val productLazy: PsCSDProduct by lazy {
        intent.extras?.getParcelable(KEY_PRODUCT)
            ?: error("Missing PsProduct for screen: $screenKeyLazy")
    }

    /**
     * Optional. Whether it is present decides between saving the behaviour and showing the power
     * loss screen.
     */
    private val behaviorIdLazy: String? by lazy {
        intent.getStringExtra(KEY_BEHAVIOR_ID)
    }

    private val petLazy: PsModelPet by lazy {
        intent.extras?.getParcelable(KEY_PET)
            ?: error("Missing Pet for screen: $screenKeyLazy")
    }

    /** Pets settings' scan for the chosen pet: the door's key pairing for that pet only. */
    override fun routeToKnockDetection(pet: PsModelPet) {
        startActivity(
            net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct.buildIntent(
                this, productLazy.thingName, petPairingOnly = true, petToScan = pet
            )
        )
    }

    /** Fetches the settings' door again (the customise view model's loadProduct). */
    fun loadProduct() {
        viewModel.loadProduct()
    }

    // region binding
    override fun initViews() {
    }
    // endregion

    /**
     * Initializes the page.
     * @param savedInstanceState the state of the saved instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView: View = binding.root
        setContentView(rootView)

        // A screen key that matches no branch opens no fragment, but the toolbar, back handling
        // and bottom sheet are still set up.
        when (screenKeyLazy) {
            "CONST_SCREEN_DOOR_SETTINGS_DOOR_NOTIFICATIONS" -> {
                val product = productLazy
                val fragment = DoorNotificationsFragment().apply {
                    arguments = bundleOf("ARGS_PRODUCT" to product)
                }
                val settingsTitle = getString(R.string.ps_csd_lbl_settings_door_notifications)
                openSettingsScreen(
                    fragment,
                    "CONST_SCREEN_DOOR_SETTINGS_DOOR_NOTIFICATIONS",
                    settingsTitle,
                )
            }

            "CONST_SCREEN_DOOR_KEY_DETAILS" -> {
                val product = productLazy
                val pet = petLazy
                val keyDetails = CsdKeyDetailsFragment().apply {
                    arguments = bundleOf(
                        "ARG_CSD_PRODUCT" to product,
                        "SELECTED_PET" to pet
                    )
                }
                // This screen needs both the product and the pet, and its title is the pet's
                // profile name.
                openSettingsScreen(
                    keyDetails,
                    "CONST_SCREEN_DOOR_KEY_DETAILS",
                    pet.profile.name,
                )
            }

            "CONST_SCREEN_DOOR_SETTINGS_DOOR_POWER_LOSS_BEHAVIOR" -> {
                val behaviorId = behaviorIdLazy
                // When a behaviour id is given, the setting is saved behind a progress dialog that
                // hides when the result arrives. No fragment is opened.
                if (behaviorId != null) {
                    showProgressDialog(true)
                    observeIfPresent(this, viewModel.updateSetting(behaviorId)) { dismissProgressDialog() }
                } else {
                    showPowerLossBehavior(productLazy)
                }
            }

            "CONST_SCREEN_DOOR_SETTINGS_UNPAIR_PETS" -> {
                observeIfPresent(this, viewModel.updateSetting(productLazy.thingName)) { }

                val product = productLazy
                val fragment = PetsSettingsFragment().apply {
                    arguments = bundleOf("ARGS_PRODUCT" to product)
                }
                val pairPetsScreenTitle = getString(R.string.ps_csd_lbl_settings_pets_title)
                openSettingsScreen(
                    fragment,
                    "CONST_SCREEN_DOOR_SETTINGS_PETS",
                    pairPetsScreenTitle,
                    showPrimaryActionButton = true,
                    primaryActionButtonEnabled = viewModel.petsState.state.hasPets,
                )
            }

            "CONST_SCREEN_DOOR_SETTINGS_DOOR_WIFI" -> {
                val product = productLazy
                val fragment = CsdDoorWifiFragment().apply {
                    arguments = bundleOf("ARGS_PRODUCT" to product)
                }
                val title = getString(R.string.ps_csd_lbl_settings_connection_title)
                openSettingsScreen(
                    fragment,
                    "CONST_SCREEN_DOOR_SETTINGS_DOOR_WIFI",
                    title,
                )
            }

            "CONST_SCREEN_DOOR_SETTINGS_DATE_TIME" -> {
                val product = productLazy
                val fragment = DoorDateTimeFragment().apply {
                    arguments = bundleOf("ARGS_PRODUCT" to product)
                }
                val doorWifiScreenTitle = getString(R.string.ps_csd_lbl_settings_connection_title)
                openSettingsScreen(
                    fragment,
                    "CONST_SCREEN_DOOR_SETTINGS_DATE_TIME",
                    doorWifiScreenTitle,
                )
            }

            "CONST_SCREEN_DOOR_SETTINGS_DOOR_DETAILS" -> {
                val product = productLazy
                val fragment = DoorDetailsFragment().apply {
                    arguments = bundleOf("ARGS_PRODUCT" to product)
                }
                val doorImage = getString(R.string.ps_csd_lbl_settings_set_image_title)
                openSettingsScreen(
                    fragment,
                    "CONST_SCREEN_DOOR_SETTINGS_DOOR_DETAILS",
                    doorImage,
                )
            }
        }
        binding.btnBack.setOnClickListener { onBackPressed() }

        applyStatusBarStyle()
        setupBottomSheet()

        // Back finishes the whole activity instead of popping fragments. The back button routes
        // through onBackPressed, so it finishes as well.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Opens a settings screen.
     * @param fragment The fragment that will be displayed.
     *
     * @param transactionTag The tag of the fragment transaction.
     *
     * @param strToolbarTitle The title that will be displayed on the toolbar.
     *
     * @param showPrimaryActionButton Whether the right button is shown.
     *
     * @param primaryActionButtonEnabled Whether the right button is enabled.
     */
    private fun openSettingsScreen(
        fragment: SettingsBaseFragment,
        transactionTag: String,
        strToolbarTitle: String,
        showPrimaryActionButton: Boolean = false,
        primaryActionButtonEnabled: Boolean = true,
    ) {
        commitFragmentWithDefaultAnimations(fragment, transactionTag, true, false, 2131363458)
        if (showPrimaryActionButton) {
            setRightButton(
                enabled = primaryActionButtonEnabled,
                onClick = View.OnClickListener { fragment.onPrimaryActionClick() }
            )
        } else {
            // Hides the button and clears its click listener, because onClick defaults to null.
            setRightButton(false, primaryActionButtonEnabled)
        }
        setToolbarTitle(fragment, strToolbarTitle)
    }

    /**
     * Updates the toolbar's right button.
     *
     * @param visible Represents the visibility state of the view.
     *
     * @param enabled Represents the enabled state of the view.
     *
     * @param onClick The action to be performed on click.
     */
    private fun setRightButton(
        visible: Boolean = true,
        enabled: Boolean,
        onClick: View.OnClickListener? = null,
    ) {
        binding.btnRightButton.animateVisibility(visible, visible, View.GONE)
        binding.btnRightButton.isEnabled = enabled
        binding.btnRightButton.setOnClickListener(onClick)
    }

    /**
     * Shows the door power loss fragment.
     */
    fun showPowerLossBehavior(product: PsCSDProduct) {
        val powerLossFragment = DoorPowerLossFragment().apply {
            arguments = bundleOf("ARGS_PRODUCT" to product)
        }
        val powerLossTitle = getString(R.string.ps_csd_lbl_settings_door_power_loss_behavior)
        openSettingsScreen(
            powerLossFragment,
            "CONST_SCREEN_DOOR_SETTINGS_DOOR_POWER_LOSS_BEHAVIOR",
            powerLossTitle,
        )
    }

    // region impl

    /**
     * Method is used to set the toolbar title for the application.
     *
     * @param fragment The [BaseFragment] that is being processed.
     *
     * @param title The title for the fragment that will be shown.
     */
    override fun setToolbarTitle(fragment: BaseFragment, title: String) {
        val pending = fragment.getPendingAction()
        // A pending action can supply the title from baseContext. When it returns null, the given
        // title is used.
        @Suppress("UNCHECKED_CAST")
        val currentTitle = if (pending != null) ((pending as (android.content.Context) -> Any?)(baseContext) as? CharSequence) ?: title else title
        binding.titleText.text = currentTitle

        // A null start flag leaves the back button's visibility unchanged.
        val showBottomBack = fragment.getStartFlag()
        if (showBottomBack != null) {
            binding.btnBack.animateVisibility(showBottomBack, false)
        }
    }

    override fun retrieveBottomSheetLayout(): FrameLayout {
        // A new binding is made over the same root on each call. The casts below throw if the
        // layout's view types change.
        val bottomBinding = BottomSheetBinding.bind(binding.root)
        return bottomBinding.bsContainer as FrameLayout
    }

    override fun retrieveBottomContainer(): ViewGroup {
        val bottomBinding = BottomSheetBinding.bind(binding.root)
        return bottomBinding.flBottomSheetContainer as LinearLayout
    }

    override fun retrieveBgDimBottomSheet(): View {
        return binding.bsDimBg
    }
    // endregion

    override fun retrieveIndicatorContainer(): ViewGroup {
        return binding.flIndicatorContainer
    }

    override fun retrieveMainContainer(): ViewGroup {
        return binding.settingsContainer
    }
}
