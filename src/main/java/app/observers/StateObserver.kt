package app.observers

import androidx.core.view.isVisible
import app.collar.dialog.NoCollarFoundDialog
import app.collar.dialog.SearchingCollarDialog
import app.welralix.LteCollarsReadyFragment
import collar.support.CollarFound
import collar.support.CollarNotFound
import collar.support.CollarsSummary
import collar.support.Error
import collar.support.Initial
import collar.support.Loading2
import collar.support.PetNameStatusFormatter
import collar.support.SearchingForCollar
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.data.models.lte.collarNameFormatted

/**
 * Kind 12: shows the state of [LteCollarsReadyFragment]'s view model. A running search shows the
 * searching dialog, a missing collar the not-found dialog, a found collar hands the save on to the
 * host's collar list.
 */
class StateObserver(private val kind: Int, private val fragment: LteCollarsReadyFragment) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?) {
        val binding = fragment.binding
        // Progress shows while the collars load and while a search runs; a cancelled search
        // (its disposable disposed) leaves the screen idle.
        val searching = state is SearchingForCollar && !fragment.viewModel.searchDisposables.isDisposed
        binding.progressView.isVisible = state is Loading2 || state is Initial || searching
        when (state) {
            is CollarsSummary -> {
                val context = fragment.requireContext()
                binding.llContainer.isVisible = !state.isEmpty
                binding.title.text = PetNameStatusFormatter(state, 1)(context)
                val notice = PetNameStatusFormatter(state, 0)(context)
                binding.warningLabel.text = notice
                binding.warningLabel.isVisible = notice != null
            }
            // A search that was cancelled leaves its disposable disposed: no dialog then.
            is SearchingForCollar -> if (searching) {
                fragment.showSavingDialog(SearchingCollarDialog.newInstance(state.collar.thingName))
            }
            is CollarNotFound -> fragment.showSavingDialog(
                NoCollarFoundDialog.newInstance(state.collar.thingName, state.collar.collarNameFormatted(), state.collar.instructionsType)
            )
            is CollarFound -> {
                fragment.dialogFragment?.dismiss()
                fragment.dialogFragment = null
                val args = fragment.requireArguments()
                fragment.listener.showCollarThingsFragment(
                    fragment.collarThingNames as List<String>,
                    fragment.disabledCollarNamesLazy.value as List<String>,
                    args.getInt("args_collar_saving_mode"),
                    fragment.savingModeLazy.value as PsWelraLix,
                    fragment.isSwitchingOrFixingLazy.value as Boolean
                )
            }
            is Error -> fragment.showAlertDialog(fragment.requireContext())
        }
    }
}
