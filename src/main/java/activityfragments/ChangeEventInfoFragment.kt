/*
 * Lets the user swap the cat or the waste type on an event, showing the choices as a wrapped grid
 * of selectable items. Fragment arguments are read lazily through ChangeEventInfoLambda, and every
 * screen change goes through the view model's eventInfoState flow. Clicking a grid item marks it
 * through ChangeEventItemUpdater, and Save asks the view model to store it. When the state reports
 * navigateBack, the choice is sent back as a fragment result and the screen pops itself.
 */
package activityfragments

import app.belnelix.ui.copy
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.torsavo.PsScf3Cat
import androidx.lifecycle.asLiveData
import app.base.binding.BaseBindingFragment
import app.fence2.ObserverAdapter
import app.pet.edit.MultiCallback
import app.torsavo.filters.PetCatListAdapter
import app.ui.BackPressedReference
import app.util3.setOnClickAction
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType
import net.rensatix.platform.databinding.FragScf3EditEventChangeInfoBinding
import app.belnelix.ui.DataItem
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ChangeEventInfoViewModel
import net.rensatix.platform.viewmodels.torsavo.dashboard.getPets

class ChangeEventInfoFragment :
    BaseBindingFragment<FragScf3EditEventChangeInfoBinding>(EventChangeInfoBindingInflater.INFLATOR) {

    val viewModel: PsScf3ChangeEventInfoViewModel by viewModels()

    /**
     * Each lazy value runs ChangeEventInfoLambda with a variant number. 5 is the required thing
     * name, 0 the required activity id, 3 the optional selected-item id, and 2 the waste flag,
     * which is false when absent. The lambda returns Any?, so readers must cast.
     */
    val thingName = lazy(ChangeEventInfoLambda(this, 5))

    val activityId = lazy(ChangeEventInfoLambda(this, 0))

    val selectedItem = lazy(ChangeEventInfoLambda(this, 3))

    val changeWaste = lazy(ChangeEventInfoLambda(this, 2))

    companion object {}

    override fun setupListeners() {
        val nextButton = binding.btnSave
        // Variant 1 sends the current selection to the view model. It does nothing if no item is
        // selected or the thing name or activity id is still null.
        nextButton.setOnClickAction(ChangeEventInfoLambda(this, 1))
    }

    override fun loadData() {
        val stateLiveData = viewModel.eventInfoState.asLiveData()
        val viewLifecycleOwner = viewLifecycleOwner
        stateLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(20, MultiCallback(17, this))
        )
        // Once the change is saved (navigateBack), the event editor hears the picked cat or waste
        // type (its FRAGMENT_RESULT_CODE listener) and this screen closes.
        stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state.navigateBack) {
                // With nothing selected, picked is null and is sent under the waste key, because
                // null is not a PsScf3Cat.
                val picked = state.selectedItem()?.data
                setFragmentResult(
                    "FRAGMENT_RESULT_CODE",
                    if (picked is PsScf3Cat) bundleOf("CONST_PET_CHANGES" to picked) else bundleOf("CONST_WASTE_CHANGES" to picked)
                )
                // eventInfoState keeps its last value, so without this reset a later observer of
                // the same state would send the result and pop the back stack a second time.
                viewModel.eventInfoState.update { it.copy(navigateBack = false) }
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun setupViews() {
        // The app bar title is one of two string resources, chosen by the waste flag.
        listener?.withAppBar(
            getString(
                if (changeWaste.value as Boolean) 2131954050
                else 2131954048
            ),
            backClick = BackPressedReference(3, this)
        )

        val recycler = binding.recycler
        // Items run left to right, wrap onto new lines, and each line is centred.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.CENTER
        }

        recycler.layoutManager = layoutManager

        // The first callback (variant 4) opens the add-pets screen for this thing name. The second
        // makes the clicked item the only selected one.
        recycler.adapter = PetCatListAdapter(
            ChangeEventInfoLambda(this, 4),
            ChangeEventItemUpdater(viewModel)
        )
        // Each click replaces the whole items list, so with no animator the rows swap without an
        // animation.
        recycler.itemAnimator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel

        val thingName = thingName.value as String
        val selectedItem = selectedItem.value as String?
        val activityId = activityId.value as String
        val changeWaste = changeWaste.value as Boolean

        // Cat mode loads the pets from the view model, while waste mode builds its list right here
        // from the enum.
        if (!changeWaste) {
            // The event's current cat (the selected-item argument) starts ticked once the cats arrive.
            model.eventInfoState.update { it.copy(initialItemId = selectedItem) }
            model.getPets(thingName, activityId)
            return
        }

        // This is a compare-and-set retry loop. If eventInfoState changes between the read and the
        // write, the copy is rebuilt from the newer value, so that change is not lost.
        do {
            val state = model.eventInfoState
            val current = state.value

            // An item starts selected only when its code equals the selected-item argument. For
            // example, if the argument is a waste code X, only X is ticked, and a null argument
            // leaves none ticked.
            val items = PsScf3PetWasteType.values().map {
                DataItem(
                    it.code,
                    it,
                    selectedItem == it.code
                )
            }
        } while (!state.compareAndSet(
                current,
                current.copy(
                    items = items,
                    initialItemId = selectedItem,
                    thingName = thingName,
                    activityId = activityId
                )
            )
        )
    }
}
