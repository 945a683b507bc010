/*
 * Shows one pet collar's status screen. The collar and thing name come from fragment arguments,
 * the view model is asked for fresh collar details as soon as the view exists, and each result it
 * posts is rendered by populateDetails. Battery, charging, body condition, heart rate, activity
 * and address are read from the argument collar, while the posted result only decides the GPS-lock
 * and location area. Tapping the correction row pushes a route carrying the collar, and tapping
 * the remove button asks for confirmation before calling the view model and leaving the screen on
 * success.
 */
package app.pets.settings

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui.binding.CollarDetailsBinding
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.collarNameFormatted
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.FragGpsbSettingsPetsCollarDetailsViewModel
import screens.ScreenOptions
import app.fragments.ToolbarConfig
import ui.gpsb.collar.CollarDetailsResult
import ui.gpsb.collar.ErrorState
import ui.gpsb.collar.OfflineState
import ui.gpsb.collar.SuccessState
import app.ui.common.ViewBindingProperty

class PetCollarDetailsFragment : HiltBaseFragment(), ToolbarConfig, ScreenOptions {

    companion object {}

    /**
     * Both thingName and collar are read lazily from arguments on first use, so the arguments must
     * already be set when onResume, onViewCreated or getTitle first touches them.
     */
    val thingName: String by lazy { arguments.getThingName() }
    val collar: PsGpsbPetCollar by lazy { arguments.getGpsbPetCollar() }
    val binding: CollarDetailsBinding by ViewBindingProperty(this, CollarDetailsBinding::bind)
    /**
     * Hands every activity result to act.petSelectionCallback when that callback is non-null;
     * otherwise the result is dropped.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        act.petSelectionCallback?.onPick(it)
    }

    val viewModel by viewModels<FragGpsbSettingsPetsCollarDetailsViewModel>()

    override fun hasToolbar(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "gpsb_settings_connected_pets_details",
            bundleOf(
                "ps_thing_name" to thingName,
                "ps_collar_serial" to collar.collarSerial,
                "ps_collar_module" to collar.moduleId
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnVelnoNix
            .subscribeThrottledClicks { onVelnoNixClicked() }

        binding.itemGpsbSettingsChangeCorrection
            .subscribeThrottledClicks { onChangeCollarCorrectionClicked() }

        // The observer is registered before getCollarDetails is called, so the result of this
        // request reaches populateDetails.
        viewLifecycleOwner.observeLiveData(viewModel.collarStatusLive, false) {
            populateDetails(it)
        }
        viewModel.getCollarDetails(
            thingName, collar.collarSerial, collar.moduleId
        )
    }

    @SuppressLint("SetTextI18n")
    private fun populateDetails(status: CollarDetailsResult) {

        binding.ivBattery
            .setImageResource(PsGpsbPetCollarExt.getCollarBatteryRes(collar))
        binding.ivCharging.isVisible = PsGpsbPetCollarExt.isCharging(collar)

        // The defaults mean wearing with a lock, online and good signal; each result type flips
        // only the flags it concerns.
        var isWearing = true
        var isOffline = false
        var isPoorSignal = false

        // SuccessState with isValid false hides the location group and shows the no-lock text.
        // ErrorState shows the poor-signal text and hides the location group. OfflineState keeps
        // isWearing true, so the lock image stays hidden and the location group stays visible
        // while the text reads offline.
        when (status) {
            is SuccessState -> {
                isWearing = status.status.collarStatus.isValid
            }
            is ErrorState -> {
                isPoorSignal = true
                isWearing = false
            }
            is OfflineState -> isOffline = true
        }

        binding.imageViewNoGpsLock.isVisible = !isWearing
        binding.imageViewNoGpsLock.setImageResource(R.drawable.no_gps_lock)

        // The order sets precedence: poor signal wins over offline, which wins over no lock. A
        // valid SuccessState leaves the text null.
        binding.tvNoGpsLock.text = when {
            isPoorSignal -> getString(R.string.poor_signal_try_again)
            isOffline -> getString(R.string.your_collar_is_currently_offline)
            !isWearing -> getString(R.string.no_gps_lock)
            else -> null
        }

        binding.gLocation.isVisible = isWearing
        binding.tvBodyCondition.text = PsGpsbPetCollarExt.getCollarBodyCondition(collar)
        // A missing status or heart rate shows "---", and the value is always followed by a space.
        binding.tvHeartRate.text = "${collar.collarStatus?.heartRate ?: "---"} "
        binding.tvActivityLevel.text = PsPetBaseExt.getCollarActivity(collar)
        binding.tvLocation.text = PsPetStatusWrapperExt.getFormattedAddress(collar.collarStatus)
    }

    private fun onChangeCollarCorrectionClicked() {
        viewModel.nof.pushItem(ROUTE_GPSB_SETTINGS_CHANGE_CORRECTION, hashMapOf(
            PetKeys.KEY_GPSB_PET_COLLAR to collar))
    }

    private fun onVelnoNixClicked() {
        act.showAlert(R.string.are_you_sure_you_want_to_remove, AlertButton.YES_NO,
            AlertType.ALERT, {
            when (it) {
                AlertButton.POSITIVE -> {
                    // Only the positive button acts. On success a reconnect event is posted and
                    // the screen pops off the back stack; an error leaves the screen as it is.
                    viewModel.velnoNix(viewModel.token, thingName, collar.collarSerial)
                        .checkAutoDisposeSingle(false)
                        .onMainThread()
                        .subscribe { _, error ->
                            if (error == null) {
                                viewModel.postEvent(AppEvents.reconnect(true))
                                parentFragmentManager.popBackStack()
                            }
                        }
                }
            }
        }, { }, { }
        )
    }

    override fun getTitle(context: Context): String = collar.collarNameFormatted()

    override fun isTitleAutoSizeEnabled() = true

    /** collarStatusLive is untyped: its values are the screen's CollarDetailsState. */
    private fun populateDetails(status: Any?) {
        // Values that are not a CollarDetailsResult, null included, are ignored, so the last
        // rendered state stays on screen.
        if (status is CollarDetailsResult) populateDetails(status)
    }
}
