/*
 * A screen that changes a collar's static correction level. The collar comes from the fragment
 * arguments. The switcher starts at the collar's stored level, the plus and minus buttons change
 * the view model's level, and save sends that level. The screen observes the view model's
 * correction result, status and events. Events go through CorrectionStateFunction, whose kind 3
 * opens the confirm and sync dialogs defined here. doAction(collar) starts the view model's work
 * and runs again on retry. When UpdatingSettingsFragment reports success, the whole activity
 * finishes.
 */
package app.zallelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.base2.logEventFor
import app.dialog.PsButtonsDialogView
import app.ui.common.ViewBindingProperty
import app.base2.DialogDismissListener
import ui.snackbar.ClickHandler
import extensions.loadImage
import net.rensatix.platform.R
import app.callbacks3.ChangeCorrectionState
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.collarNameFormatted
import net.rensatix.platform.databinding.FragGpsbChangeCorrectionBinding
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbChangeCorrectionViewModel

class ChangeCorrectionFragment2 : HiltFragmentBaseTwo() {

    val binding: FragGpsbChangeCorrectionBinding by ViewBindingProperty(this, FragGpsbChangeCorrectionBinding::inflate)
    /**
     * Lazy, and read first in onViewCreated. The !! throws if the arguments carry no collar under
     * PET_MODEL_KEY.
     */
    val collar by lazy { requireArguments().getParcelable<PsGpsbPetCollar>("PET_MODEL_KEY")!! }
    @get:JvmName("viewModelValue") // so that the explicit getViewModel() keeps the plain getter name
    private val viewModel: PsGpsbChangeCorrectionViewModel by viewModels()

    fun getViewModel(): PsGpsbChangeCorrectionViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onResume() {
        super.onResume()
        logEventFor("gpsb_pets_correction")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            (avChangeCorrection.binding.image as android.widget.ImageView).loadImage(
                collar.pet?.profile?.profileImage,
                true,
                R.drawable.icon_paw_fill,
                true,
            )
            // The stored level is the reset point: noButton and both dialogs' cancel and dismiss
            // paths set the switcher back to it.
            switcher.setValue(collar.stimSettings.staticLevel)
            correctionText.text = getString(
                R.string.gpsb_change_correction_text, collar.collarNameFormatted()
            )
            switcher.apply {
                setOnDecreaseClick(viewModel::decreaseStaticLevel)
                setOnIncreaseClick(viewModel::increaseStaticLevel)
            }
            saveSwitch.setOnClickListener {
                // Sends viewModel.staticLevel, which the increase and decrease references change,
                // not a value read back from the switcher view.
                viewModel.onSend(collar, viewModel.staticLevel)
            }
            correctionEnabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setCorrectionEnabled(isChecked)
            }
            // Resets only the switcher. Nothing in this handler changes the view model's
            // staticLevel.
            noButton.setOnClickListener {
                switcher.setValue(collar.stimSettings.staticLevel)
            }
            // Leaves without sending anything.
            cancel.setOnClickListener { parentFragmentManager.popBackStack() }
        }
        // UpdatingSettingsFragment sets this key after a successful update. Leaving here as well
        // takes the user back past this screen (its host's first step). The key strings must match.
        setFragmentResultListener("UPDATING_RESULT_KEY") { _, _ ->
            requireActivity().finish()
        }
        // correctionResult has two observers, and both run on each emission. This one passes
        // results to CorrectionStateFunction kind 2, and the next one moves the switcher.
        viewModel.correctionResult.observe(viewLifecycleOwner, CorrectionStateFunction(2, this))
        // The cast throws a ClassCastException if a value other than ChangeCorrectionState is
        // posted.
        viewModel.correctionResult.observe(viewLifecycleOwner) { level ->
            binding.switcher.setValue((level as ChangeCorrectionState).value)
        }
        // Save stays enabled for false or null, and turns off only while the status is true.
        viewModel.status.observe(viewLifecycleOwner) { isLoading ->
            binding.saveSwitch.isEnabled = isLoading != true
        }
        viewModel.correctionEvent.observe(viewLifecycleOwner, CorrectionStateFunction(3, this))
        // Also called by showCorrectionDialog's primary button, so that path repeats this same
        // start for the collar.
        viewModel.doAction(collar)
    }

    /**
     * The confirm and sync dialogs that CorrectionStateFunction kind 3 opens. With a cancel text the
     * primary button sends the chosen level (ClickHandler 8: the updating screen), without one it
     * only closes the dialog; cancelling puts the switcher back to the stored level.
     */
    fun showConfirmDialog(title: String, message: String, positiveBtnText: String, negativeBtnText: String? = null) {
        val dialogView = PsButtonsDialogView(requireContext())
        dialogView.bindContent(title, message, positiveBtnText, negativeBtnText)
        dialogView.setPrimaryClickListener {
            if (negativeBtnText != null) ClickHandler(8, this, binding).onClick(binding.saveSwitch)
        }
        dialogView.setSecondaryClickListener { binding.switcher.setValue(collar.stimSettings.staticLevel) }
        val dialog = dialogView.showDialog(true, true)
        dialog.setOnDismissListener(DialogDismissListener(this, 2))
        // Not cancelable, so back presses and outside taps cannot close the dialog; only its
        // buttons lead on.
        dialog.setCancelable(false)
        dialog.show()
    }

    companion object {
        /**
         * A dialog whose primary button retries doAction for the owner's collar and whose
         * secondary button leaves the screen. Any dismissal, including after either button, puts
         * the switcher back to the stored level. A null title or button text becomes an empty
         * string, while the message and the dialog text are passed as they are.
         */
        fun showCorrectionDialog(
            owner: ChangeCorrectionFragment2,
            tag: String?,
            message: String?,
            button: String?,
            dialog: String? = null,
        ) {
            PsButtonsDialogView(owner.requireContext()).apply {
                bindContent(tag.orEmpty(), message, button.orEmpty(), dialog)
                setPrimaryClickListener { owner.viewModel.doAction(owner.collar) }
                setSecondaryClickListener { owner.parentFragmentManager.popBackStack() }
            }.showDialog(true, true).apply {
                setOnDismissListener {
                    owner.binding.switcher.setValue(owner.collar.stimSettings.staticLevel)
                }
                setCancelable(false)
            }.show()
        }
    }
}
