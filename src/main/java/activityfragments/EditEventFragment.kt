/*
 * Shows one recorded pet-visit event, read from the fragment arguments, as header text, a pet card
 * and a waste card. Tapping a card opens a picker fragment; the picker's choice comes back through
 * a fragment result, is copied into the event, written back into the arguments, and the views are
 * redrawn. The arguments bundle is the only store of the current event, and every read goes
 * through eventActivity. The host activity finishes with RESULT_OK and the latest event, either
 * when the app bar's done action is tapped or when the view model's state reaches
 * ACTIVITY_DELETED.
 */
package activityfragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.base.binding.BaseBindingFragment
import androidx.lifecycle.asLiveData
import net.rensatix.platform.R
import net.rensatix.platform.data.models.torsavo.PsScf3Activity
import net.rensatix.platform.data.models.torsavo.PsScf3ActivityInfo
import net.rensatix.platform.data.models.torsavo.PsScf3Cat
import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType
import net.rensatix.platform.data.models.torsavo.formatPetWeight
import net.rensatix.platform.data.models.torsavo.formatWasteWeight
import net.rensatix.platform.databinding.FragScf3EditEventBinding
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3EditEventViewModel
import app.belnelix.ui.ActivityLoadState
import app.util3.getParcelableFromBundle
import extensions.hide
import extensions.loadImage
import extensions.subscribeThrottledClicks
import net.rensatix.platform.viewmodels.torsavo.dashboard.saveEventChanges

internal class EditEventFragment : BaseBindingFragment<FragScf3EditEventBinding>(
    EditEventBindingInflater,
) {

    companion object {
        /**
         * Arguments key for the event; it is read on every access and overwritten after each
         * picker result.
         */
        private const val CONST_PET_ACTIVITY = "CONST_PET_ACTIVITY"

        /**
         * Request key the result listener registers under; bundles sent on it are read with the
         * two keys below.
         */
        private const val FRAGMENT_RESULT_CODE = "FRAGMENT_RESULT_CODE"
        private const val CONST_PET_CHANGES = "CONST_PET_CHANGES"
        private const val CONST_WASTE_CHANGES = "CONST_WASTE_CHANGES"
    }

    private val viewModel: PsScf3EditEventViewModel by viewModels()

    override fun setupViews() {
        with(binding) {
            // The done lambda reads eventActivity only at click time, so it returns whatever edits
            // have been stored by then.
            listener?.withAppBar(
                doneClick = {
                    requireActivity().apply {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("EDIT_EVENT_RESULT", eventActivity)
                        })
                    }.finish()
                }
            )
            val eventActivity = eventActivity
            val info = eventActivity.info

            // Events that are not pet visits get the app bar and nothing else; the header, cards
            // and icons keep their layout defaults.
            if (info !is PsScf3ActivityInfo.PetVisited) {
                return
            }

            val headingString = when (info.petWasteType) {
                PsScf3PetWasteType.Pee -> R.string.ps_scf3_edit_pet_urine_title
                PsScf3PetWasteType.Poop -> R.string.ps_scf3_edit_pet_stool_title
                null -> R.string.ps_scf3_edit_pet_unknown_title
            }

            // The title takes two arguments, the pet name (or the unknown-name text when it is
            // null) and the formatted waste weight.
            header.text = getString(headingString,
                info.petName ?: getString(R.string.ps_scf3_unknown_name)
                , info.waste.formatWasteWeight(requireContext())
            )
            // The arguments must stay in the order of the placeholders in the string: time, pet
            // weight, minutes, then seconds.
            subHeader.text = getString(
                R.string.ps_scf3_in_recording_cycle_titleAdded,
                eventActivity.humanReadableTime(requireContext()),
                info.petWeight.formatPetWeight(requireContext()),
                info.visitTimeMinutes.toString(),
                info.visitTimeSeconds.toString()
            )

            ivAvatar.loadImage(info.petImage)
            petName.text = info.petName ?: getString(R.string.ps_scf3_unknown_name)
            val wasteType = info.petWasteType
            // let yields Unit, which is not null, so the run block runs only when wasteType itself
            // is null.
            wasteType?.let {
                petWaste.text = getString(it.textRes)
                wasteIcon.setImageResource(it.bigIconRes)
            } ?: run {
                // No waste type: hide the waste card and its divider
                mcvWaste.hide()
                divider3.hide()
            }

        }
    }

    /**
     * No cached value: every access parses the arguments again, so reads after putParcelable see
     * the update. It throws if the key is missing.
     */
    val eventActivity: PsScf3Activity
        get() = (
            arguments?.getParcelableFromBundle(
                CONST_PET_ACTIVITY,
                PsScf3Activity::class.java
            )
            )!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener(
            FRAGMENT_RESULT_CODE,
        ) { _, bundle ->
            val catResult = bundle.getParcelableFromBundle(
                key = CONST_PET_CHANGES,
                clazz = PsScf3Cat::class.java,
            )
            val wasteResult = bundle.getParcelableFromBundle(
                key = CONST_WASTE_CHANGES,
                clazz = PsScf3PetWasteType::class.java,
            )

            // Results that arrive for an event that is not a pet visit are dropped without
            // changing anything.
            val info = eventActivity.info as? PsScf3ActivityInfo.PetVisited ?: return@setFragmentResultListener
            // A pet result wins: when catResult is non-null, wasteResult in the same bundle is
            // ignored. Otherwise petWasteType becomes wasteResult, so a bundle carrying neither
            // clears the waste type to null.
            val updatedInfo = eventActivity.copy(
                info = catResult?.let {
                    info.copy(
                        petId = it.petId,
                        petName = it.name,
                        petImage = it.profileImage
                    )
                } ?: info.copy(
                    petWasteType = wasteResult
                )
            )

            // Storing the copy under the same key is what makes later eventActivity reads, the
            // done result and the next setupViews pass see the edit.
            arguments?.putParcelable(CONST_PET_ACTIVITY, updatedInfo)
            // Redraws from the updated arguments; this also registers the app bar done action
            // again.
            setupViews()
        }
    }

    override fun loadData() {
        // ACTIVITY_DELETED finishes with RESULT_OK and the current event; LOADING and INITIAL do
        // nothing.
        viewModel.editEventState.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                ActivityLoadState.LOADING -> {
                }

                ActivityLoadState.ACTIVITY_DELETED -> {
                    // The event is read before finish, so the result carries the latest stored
                    // edits.
                    val arg = eventActivity
                    requireActivity().apply {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("EDIT_EVENT_RESULT", arg)
                        })
                    }.finish()
                }

                ActivityLoadState.ACTIVITY_DELETED -> {
                    val arg = eventActivity
                    requireActivity().apply {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("EDIT_EVENT_RESULT", arg)
                        })
                    }.finish()
                }

                ActivityLoadState.ACTIVITY_DELETED -> {
                    val arg = eventActivity
                    requireActivity().apply {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("EDIT_EVENT_RESULT", arg)
                        })
                    }.finish()
                }

                ActivityLoadState.INITIAL -> {
                }
            }
        }
    }

    override fun setupListeners() {
        with(binding) {
            // Hands the current event to the view model's saveEventChanges; the activity finishes
            // only once editEventState reports ACTIVITY_DELETED.
            btnDeleteActivity.subscribeThrottledClicks {
                viewModel.saveEventChanges(eventActivity)
            }
            mcvPet.subscribeThrottledClicks {
                val thingKey = eventActivity.thingName
                // petId is null for events that are not pet visits, and that null is passed on to
                // the picker.
                val petId = (eventActivity.info as? PsScf3ActivityInfo.PetVisited)?.petId
                val activityKey = eventActivity.id
                // Handle pet selection
                val selectPetFragment = ActivityFragmentFactory.newInstance(
                    thingKey,
                    petId,
                    activityKey,
                    false
                )
                showFragment(selectPetFragment)
            }
            mcvWaste.subscribeThrottledClicks {
                val thingKey = eventActivity.thingName
                val wasteType = (eventActivity.info as? PsScf3ActivityInfo.PetVisited)?.petWasteType
                val activityKey = eventActivity.id
                // Handle waste type selection
                val selectWasteFragment = ActivityFragmentFactory.newInstance(
                    thingKey,
                    wasteType?.code,
                    activityKey,
                    true
                )
                showFragment(selectWasteFragment)
            }
        }
    }
}
