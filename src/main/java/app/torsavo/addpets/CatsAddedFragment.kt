/*
 * Shows the cats-added step, inflated through CatsAddedInflater, and passes its clicks to
 * AddPetsClickAction: index 0 for the next button, 1 for add-more and 2 for the dialog action. The
 * view model is shared with the activity, so index 1 can read the same add-pets state the earlier
 * steps filled.
 */
package app.torsavo.addpets

import androidx.fragment.app.activityViewModels
import app.base.binding.BaseBindingFragment
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragScf3CatsAddedBinding
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3AddPetsViewModel

class CatsAddedFragment:
	BaseBindingFragment<FragScf3CatsAddedBinding>(CatsAddedInflater.INFLATER)
{
	val viewModelLazy = activityViewModels<PsScf3AddPetsViewModel>()

	override fun setupListeners() {
        val binding = binding as FragScf3CatsAddedBinding
        val button = binding.btnNext
        button.subscribeThrottledClicks(AddPetsClickAction(0, this))
        val button2 = binding.btnAddMore
        button2.subscribeThrottledClicks(AddPetsClickAction(1, this))
    }

	override fun setupViews() {
        val activity = listener
        if (activity != null) {
            activity.showTwoButtonDialog(null, null, null, AddPetsClickAction(2, this))
        }
    }

	companion object
	{
	}
}
