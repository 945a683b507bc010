/*
 * Shows a base unit's name, serial and firmware, lets the user rename it, opens onboarding for
 * fence editing, fence replacement or updates, and removes the unit after a confirmation dialog.
 * Clicks write into the view model's flows (connectionState, baseUnitSerialInput, deviceCommands,
 * pairingState), and the observers set up in onViewCreated turn those values back into view
 * changes, so handlers and rendering meet only through the view model. Repository calls go through
 * the io-to-main helpers, and their subscriptions are added to viewModel.disposables. The product
 * and boundary streams are also disposed in onDestroyView. The argument bundle must carry a
 * non-null CONST_THING_NAME.
 */
package app.zallelia.settings2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import app.devices.GpsbProductRepository
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsTracker
import app.callbacks.ViewModelCallback
import app.consumers.ErrorActionConsumer
import app.dialog.PsDialogView
import app.dispatch2.DispatchConsumer
import app.fragments.ToolbarConfig
import app.fragments.ToolbarHost
import app.ui.binding.CardItemBinding
import app.ui.binding.PasswordSettingsBinding
import app.ui.common.ViewBindingProperty
import app.ui.listeners2.NameTextWatcher
import app.util3.addToComposites
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.fadeOutInvisible
import app.util3.formatMacAddress
import extensions.hideKeyboard
import app.util3.ioToMainCompletable
import app.util3.ioToMainObservable
import app.util3.ioToMainSingle
import extensions.observeEventsFor
import extensions.showKeyboard
import app.util3.subscribeBy
import extensions.subscribeThrottledClicks
import app.viewmodel2.ErrorState
import app.viewmodel2.IgnoreErrorConsumer
import app.viewmodel2.LoadStatus
import app.viewmodel2.ModelActionConsumer
import app.viewmodel2.StatusMarker
import gpsb.onboarding.OnboardingFlags
import kotlinx.coroutines.flow.update
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.data.models.gpsb.friendlyName
import net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit.PsGpsbBaseUnitSettingsViewModel
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding
import net.rensatix.platform.views.gpsb.settings.ActGpsbSettings
import net.rensatix.platform.views.rensatix.ActDashboard
import timber.log.Timber

class GpsbBaseUnitSettingsFragment : InjectableFragmentBase(), ToolbarConfig, ToolbarHost {

    companion object {}

    /**
     * Read once from the arguments, and the !! makes the first read throw if the key is absent,
     * which happens during onViewCreated at the latest.
     */
    private val thingName: String by kotlin.lazy {
        requireArguments().getString("CONST_THING_NAME")!!
    }

    /**
     * When true, onViewCreated opens onboarding with skipOta set right after wiring the screen,
     * and a missing key counts as false.
     */
    private val openOtaLazy: Boolean by kotlin.lazy {
        requireArguments().getBoolean("args_open_ota", false)
    }
    val binding: PasswordSettingsBinding by ViewBindingProperty(
        this,
        PasswordSettingsBinding::inflate
    )
    val viewModel: PsGpsbBaseUnitSettingsViewModel by viewModels()
    /**
     * Set at the end of onViewCreated and called and cleared by onDestroyView, so a recreated view
     * gets new subscriptions and the old ones stop feeding the view model.
     */
    private var disposeViewSubscriptions: (() -> Unit)? = null
    override fun getTitle(context: Context): String {
        return context.getString(R.string.gpsb_settings_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        // Null when onViewCreated never reached its end, and the safe call then does nothing.
        disposeViewSubscriptions?.invoke()
        // Cleared so the lambda does not keep the disposed subscriptions referenced after the view
        // is gone.
        disposeViewSubscriptions = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so coming back from onboarding counts as another view of this
        // screen.
        AnalyticsTracker.trackScreen(
            requireContext(),
            "gpsb_settings_details",
            bundleOf("ps_thing_name" to thingName)
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The replace-fence row starts hidden, and nothing in this fragment shows it again.
        binding.itemGpsbBaseUnitSettingsReplaceFence.fadeOutGone()
        binding.itemGpsbBaseUnitSettingsName.subscribeThrottledClicks {
            // Ignored while editing is already Enabled, and nothing happens if no product has
            // loaded. Otherwise the state goes to Enabled and the input is seeded with the stored
            // friendly name, or an empty string when it is unset.
            if (viewModel.connectionState.value != LoadStatus.Enabled) {
                (viewModel.baseUnitName.value as PsGpsbProduct?)?.let {
                    val friendlyName = it.preferences.friendlyName ?: ""
                    viewModel.connectionState.update { LoadStatus.Enabled }
                    viewModel.baseUnitSerialInput.update { friendlyName }
                }
            }
        }
        // Both fence rows open onboarding for this thing: edit passes one true flag and replace
        // passes two.
        binding.itemGpsbBaseUnitSettingsEditFence.subscribeThrottledClicks {
            startActivity(
                ActGpsbOnboarding.createIntent(
                    requireContext(),
                    thingName,
                    flags = OnboardingFlags(true)
                )
            )
        }
        binding.itemGpsbBaseUnitSettingsReplaceFence.subscribeThrottledClicks {
            startActivity(
                ActGpsbOnboarding.createIntent(
                    requireContext(),
                    thingName,
                    flags = OnboardingFlags(true, true)
                )
            )
        }
        // productName is null when no product has loaded yet.
        binding.itemGpsbBaseUnitSettingsCheckForUpdates.subscribeThrottledClicks {
            val context = requireContext()
            val intent = ActGpsbOnboarding.createIntent(
                context,
                thingName,
                productName = (viewModel.baseUnitName.value as PsGpsbProduct?)?.friendlyName(requireContext()),
                flags = OnboardingFlags(skipOta = true)
            )
            startActivity(intent)
        }
        binding.btnGpsbBaseUnitSettingsRemove.subscribeThrottledClicks {
            // Only emits the product into deviceCommands, and the observer further down shows the
            // confirmation dialog, so nothing is removed on this click.
            viewModel.baseUnitName.value?.let { product -> viewModel.deviceCommands.value = product }
        }
        binding.btnGpsbBaseUnitSettingsDone.subscribeThrottledClicks {
            // Does nothing without a loaded product or its thingName. Otherwise Loading disables
            // the field and button, and the rename runs through the repository. Its result goes to
            // DispatchConsumer along with the new name, and errors go to ModelActionConsumer.
            val value = viewModel.baseUnitSerialInput.value
            (viewModel.baseUnitName.value as PsGpsbProduct?)?.let { product ->
                product.thingName?.let { productThingName ->

                    viewModel.connectionState.update { LoadStatus.Loading }
                    (((viewModel.repo as GpsbProductRepository).updateFriendlyName(productThingName, value as String)).ioToMainSingle().subscribe(
                            DispatchConsumer(25, viewModel, value), ModelActionConsumer(
                                viewModel,
                                2
                            )
                        )).addToComposites(viewModel.disposables
                    )
                }
            }
        }
        // Each edit passes the whole current text to the view model, not just the change.
        binding
            .etGpsbBaseUnitSettingsName
            .addTextChangedListener(NameTextWatcher { viewModel.onNameChanged(binding.etGpsbBaseUnitSettingsName.text.toString()) })


        // Null values are skipped, so the last shown product stays on screen. Each emission
        // overwrites the edit field text, even while the user is typing, and puts the cursor at
        // the end of the name.
        viewModel.baseUnitName.observe(viewLifecycleOwner) { value ->
            val product = value as PsGpsbProduct?
            if (product != null) {
                val binding = this.binding
                binding.itemGpsbBaseUnitSettingsName.setValue(product.friendlyName(requireContext()))
                binding.itemGpsbBaseUnitSettingsSerial.setValue(formatMacAddress(product.thingName))
                binding.itemGpsbBaseUnitSettingsFirmware.setValue(product.friendlyFirmwareVersion ?: "")
                binding.etGpsbBaseUnitSettingsName.setText(product.friendlyName(requireContext()))
                binding.etGpsbBaseUnitSettingsName.setSelection(product.friendlyName(requireContext()).length)
            }
        }

        // Enabled and Error open the editor with focus and keyboard, Loading freezes it while the
        // rename runs, and Disabled hides it. Any other value is ignored.
        viewModel.connectionState.asLiveData().observe(viewLifecycleOwner) { loadStatus ->
            when (loadStatus) {
                LoadStatus.Enabled -> enableNameEditing()
                LoadStatus.Disabled -> {
                    with(binding) {
                        itemGpsbBaseUnitSettingsName.hideContent()
                        btnGpsbBaseUnitSettingsDone.isEnabled = true
                        // The enabled flags are restored here, so after a Loading phase the next
                        // Enabled state starts with usable views.
                        btnGpsbBaseUnitSettingsDone.fadeOutInvisible()
                        etGpsbBaseUnitSettingsName.isEnabled = true
                        etGpsbBaseUnitSettingsName.fadeOutInvisible()
                        etGpsbBaseUnitSettingsName.hideKeyboard()
                    }
                }

                LoadStatus.Loading -> {
                    with(binding) {
                        etGpsbBaseUnitSettingsName.isEnabled = false
                        btnGpsbBaseUnitSettingsDone.isEnabled = false
                        etGpsbBaseUnitSettingsName.hideKeyboard()
                    }
                }

                // Keeps the editor open with the typed text so the user can retry. The cast
                // requires ActGpsbSettings as the host activity.
                LoadStatus.Error -> {
                    enableNameEditing()
                    (activity as ActGpsbSettings).showErrorDialog(requireContext())
                }

                else -> {}
            }
        }

        // This observer also sets the save button's enabled flag, so whichever of it and the
        // connection observer runs last decides the button's state.
        viewModel.canSave.asLiveData().observe(viewLifecycleOwner) {
            binding.btnGpsbBaseUnitSettingsDone.isEnabled = it as Boolean
        }

        // Runs for each product pushed by the remove button.
        viewLifecycleOwner.observeEventsFor(viewModel.deviceCommands, false) { product ->
            val confirmMessage = (product as PsGpsbProduct).friendlyName(requireContext())
            PsDialogView(
                requireContext(),
                CardItemBinding.inflate(LayoutInflater.from(context)).root as RelativeLayout
            ).apply {
                // All three strings embed the product's friendly name.
                setContent(
                    getString(R.string.gpsb_settings_remove_base_unit_confirmation_title, confirmMessage),
                    getString(R.string.gpsb_settings_remove_base_unit_confirmation_body, confirmMessage),
                    getString(R.string.gpsb_settings_remove_base_unit_confirmation_confirm_remove, confirmMessage)
                )

                (`iconView$delegate`.value as ImageView).setImageResource(R.drawable.ic_ps_x_close)
                setIconClickListener { }
                // Sets pairingState to busy, which shows the progress dialog, then removes this
                // fragment's thingName rather than the event's product. By argument position,
                // completion goes to ErrorActionConsumer(7, viewModel) and errors go to
                // ModelActionConsumer(viewModel, 0).
                setButtonClickListener {
                    viewModel.pairingState.update { StatusMarker.busy }
                    ((viewModel.repo as GpsbProductRepository).removeProduct(thingName).ioToMainCompletable()
                            .subscribe(ErrorActionConsumer(7, viewModel), ModelActionConsumer(viewModel, 0))).addToComposites(viewModel.disposables
                    )
                }
                showDialog(true, false).show()
            }
            // Tracked when the dialog opens, not when removal is confirmed.
            AnalyticsTracker.trackScreen(
                requireContext(),
                "gpsb_settings_remove_confirmation",
                bundleOf("ps_thing_name" to thingName)
            )
        }



        // State observers.
        viewModel.pairingState.asLiveData().observe(viewLifecycleOwner) {
            // done closes progress and opens a fresh dashboard, idle only closes progress, an
            // ErrorState logs and shows the error dialog, and busy shows progress.
            when (it) {
                StatusMarker.done -> {
                    (activity as ActGpsbSettings).dismissProgressDialog()
                    val dashboard = Intent(requireContext(), ActDashboard::class.java)
                    // NEW_TASK with CLEAR_TASK drops the existing back stack, so going back cannot
                    // return to the removed unit's settings.
                    dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(dashboard)
                }

                StatusMarker.idle -> (activity as ActGpsbSettings).dismissProgressDialog()
                is ErrorState -> {
                    (activity as ActGpsbSettings).dismissProgressDialog()
                    Timber.d(it.error)
                    (activity as ActGpsbSettings).showErrorDialog(requireContext())
                }

                StatusMarker.busy -> (activity as ActGpsbSettings).showProgressDialog(true)
                else -> {}
            }
        }

        // Feeds product updates for this thing into the view model. The subscription is added to
        // the view model's disposables and disposed when the view is destroyed.
        val productsObserveResult = ((viewModel.repo as GpsbProductRepository).observeProducts(thingName).ioToMainObservable()
                .subscribeBy(onNext = ViewModelCallback(20, viewModel)))
        productsObserveResult.addToComposites(viewModel.disposables
        )

        // Boundary updates go to ModelActionConsumer(viewModel, 1), and stream errors are handed
        // to IgnoreErrorConsumer.
        val boundaryObserveResult = ((viewModel
                .repo as GpsbProductRepository)
                .observeBoundary(thingName)).ioToMainObservable()
            .subscribe(
                ModelActionConsumer(viewModel, 1),
                IgnoreErrorConsumer.INSTANCE
            )
        boundaryObserveResult.addToComposites(viewModel.disposables
        )
        // Both subscriptions also sit in viewModel.disposables, and this lambda lets onDestroyView
        // end them sooner, because every onViewCreated creates new ones.
        disposeViewSubscriptions = {
            productsObserveResult.dispose()
            boundaryObserveResult.dispose()
        }

        // The argument never changes, so this opens onboarding on every view creation, including
        // when the view is rebuilt.
        if (openOtaLazy) {
            startActivity(
                ActGpsbOnboarding.createIntent(
                    requireContext(),
                    thingName,
                    flags = OnboardingFlags(skipOta = true)
                )
            )
        }
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun isTitleAutoSizeEnabled(): Boolean {
        return true
    }

    /**
     * Shared by the Enabled and Error states. Shows the field and save button, re-enables them
     * after a Loading phase, and focuses the field with the keyboard up.
     */
    private fun enableNameEditing() {
        val binding = this.binding
        binding.itemGpsbBaseUnitSettingsName.showContent()

        val saveButton = binding.btnGpsbBaseUnitSettingsDone
        saveButton.isEnabled = true
        saveButton.fadeIn()

        val nameEdit = binding.etGpsbBaseUnitSettingsName
        nameEdit.isEnabled = true
        nameEdit.fadeIn()
        nameEdit.requestFocus()
        nameEdit.showKeyboard()
    }
}
