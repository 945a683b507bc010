/*
 * Shows the details of one PsScf3Activity in a bottom sheet; newInstance puts the activity into
 * the fragment arguments. When the view is created, the sheet fills in pet name, time, weight,
 * waste and visit duration, but only when the activity's info is PetVisited. The Edit button opens
 * ActScf3EditEvent with the same activity. When that screen returns RESULT_OK, the sheet dismisses
 * itself; any other result leaves it open. The dialog always opens fully expanded.
 */
package app.chart2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.ui.common.ViewBindingProperty
import extensions.applyDialogBackground
import app.util3.getParcelableFromBundle
import extensions.loadCircleImage
import extensions.subscribeThrottledClicks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.rensatix.platform.R
import net.rensatix.platform.data.models.torsavo.PsScf3Activity
import net.rensatix.platform.data.models.torsavo.PsScf3ActivityInfo
import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType
import net.rensatix.platform.data.models.torsavo.formatPetWeight
import net.rensatix.platform.data.models.torsavo.formatWasteWeight
import net.rensatix.platform.databinding.BottomSheetDialogScf3EventDetailsBinding
import net.rensatix.platform.views.torsavo.dashboard.activity.edit.ActScf3EditEvent

class EventDetailsSheet : BottomSheetDialogFragment() {

    var resultLauncher: ActivityResultLauncher<Intent>? = null

    private val binding: BottomSheetDialogScf3EventDetailsBinding by ViewBindingProperty(this, BottomSheetDialogScf3EventDetailsBinding::inflate)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The show listener runs once the dialog appears and forces the expanded state, so the
            // content is not cut off at the peek height.
            setOnShowListener { shownDialog ->
                (shownDialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            this@EventDetailsSheet.applyDialogBackground(this as BottomSheetDialog)
        }
    }

    /**
     * The bundle is read on every call. This throws a NullPointerException when the arguments are
     * null or the lookup yields null; newInstance always sets the key.
     */
    private fun getPetActivity() = arguments?.let {
        (it.getParcelableFromBundle("CONST_PET_ACTIVITY", PsScf3Activity::class.java))
    }!!

    private fun populateDetails() {
        // Any info other than PetVisited returns here, and the views keep their layout defaults.
        val state = (getPetActivity().info as? PsScf3ActivityInfo.PetVisited) ?: return

        with(binding) {
            ivAvatar.loadCircleImage(state.petImage)
            // A null petName shows the no-pet text. Otherwise the waste type picks the template
            // the name goes into: for example, Pee picks the "peed" placeholder and null picks the
            // "visited" one. Any other waste type gives empty text.
            tvPetName.text = state.petName?.let {
                when {
                    state.petWasteType == PsScf3PetWasteType.Poop -> {
                        getString(R.string.scf_3_placeholder_pet_pooped, it)
                    }

                    state.petWasteType == PsScf3PetWasteType.Pee -> {
                        getString(R.string.scf_3_placeholder_pet_peed, it)
                    }

                    state.petWasteType == null -> {
                        getString(R.string.scf_3_placeholder_pet_visited, it)
                    }

                    else -> {
                        ""
                    }
                }
            } ?: getString(R.string.scf_3_no_pet_present)
            tvTime.text = getPetActivity().humanReadableTime(requireContext())
            tvWeight.text = state.petWeight.formatPetWeight(requireContext())
            tvWaste.text = state.waste.formatWasteWeight(requireContext())
            // Minutes and seconds are passed as plain strings with no padding, so 2 minutes 5
            // seconds fill the template with "2" and "5".
            tvDuration.text = getString(
                R.string.scf_3_visit_time,
                state.visitTimeMinutes.toString(),
                state.visitTimeSeconds.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration happens each time the view is created. Only RESULT_OK closes the sheet, so
        // cancelling the edit screen leaves the details visible.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    dismiss()
                }
            }

        binding.ivClose.subscribeThrottledClicks {
            dismiss()
        }

        binding.btnEdit.subscribeThrottledClicks {
            // The safe call skips the launch if the launcher is null. It was assigned just above,
            // so it is non-null by the time a click arrives.
            resultLauncher?.apply {
                val context = requireContext()
                val petActivity = getPetActivity()
                val intent = Intent(context, ActScf3EditEvent::class.java).apply {
                    // The activity is sent under the same key this sheet reads from its own
                    // arguments.
                    putExtra("CONST_PET_ACTIVITY", petActivity)
                    putExtra("CONST_SELECT_WHICH_CAT", false)
                }
                launch(intent)
            }
        }

        // Views are filled after the listeners are attached; this step does not touch the
        // listeners.
        populateDetails()
    }

    companion object {
        /**
         * The activity is stored under "CONST_PET_ACTIVITY", the key getPetActivity reads back.
         */
        fun newInstance(activity: PsScf3Activity) =
            EventDetailsSheet().apply {
                arguments = bundleOf("CONST_PET_ACTIVITY" to activity)
            }
    }
}
