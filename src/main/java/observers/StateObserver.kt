/*
 * Turns each state value the fence details screen emits into changes on that fragment's views,
 * chosen by kind. invoke sends kind 8 to renderFenceDetails, which switches on the state's class.
 * Loaded and saved names update the name row and call closeNameEditor, and the saving states lock
 * or unlock the name field and its done button. Click states open the fence setup activity, swap
 * in the collar picker, or ask to confirm removal. Any other kind throws, and a state of a class
 * not listed, or null, changes nothing.
 */
package observers

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.fences.state.ChangeFenceName
import app.fences.state.ClickedEditFence
import app.fences.state.ClickedFenceName
import app.fences.state.ClickedManageCollars
import app.fences.state.ErrorSavingFenceName
import app.fences.state.FenceError
import app.fences.state.LoadedFenceName
import app.fences.state.LoadingSavingFenceName
import app.fences.state.SuccessSavingFenceName
import app.fragments.showDialog
import app.lte.dashboard.FenceDetailsAction
import app.lte.dashboard.FenceDetailsFragment
import app.lte.dashboard.LteSelectCollarsFragment
import details.ClickedRemoveFence
import net.rensatix.platform.R
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup
import util.navigateBack

/** Renders a screen's state; [kind] 8: the fence details (FenceDetailsFragment, the FenceNameState values). */
class StateObserver(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            // The target is cast without a check, so a kind 8 observer built with anything but a
            // FenceDetailsFragment throws ClassCastException on its first state.
            8 -> renderFenceDetails(target as FenceDetailsFragment, state)
            else -> throw IllegalArgumentException("No state observer of kind $kind")
        }
    }

    private fun renderFenceDetails(fragment: FenceDetailsFragment, state: Any?) {
        val binding = fragment.binding
        when (state) {
            is LoadedFenceName -> {
                binding.itemFenceName.setValue(state.fenceName)
                // Collars are managed only while one of them has an active plan.
                binding.itemManageCollars.isEnabled = state.hasAnyActiveSubscription
                // A freshly loaded name ends any edit in progress, so the editor is hidden and the
                // keyboard closed just as after a save.
                closeNameEditor(fragment)
            }
            is ClickedFenceName -> fragment.populateFenceName()
            is ChangeFenceName -> binding.btnFenceNameDone.isEnabled = state.isValid
            is LoadingSavingFenceName -> {
                // While the save is pending, the field and its button stay disabled until a
                // success or error state arrives; ErrorSavingFenceName turns both back on.
                binding.btnFenceNameDone.isEnabled = false
                binding.etFenceName.isEnabled = false
            }
            is SuccessSavingFenceName -> {
                // An empty saved name leaves the value already shown in the row; the editor closes
                // either way.
                if (state.fenceName.isNotEmpty()) binding.itemFenceName.setValue(state.fenceName)
                closeNameEditor(fragment)
            }
            // The editor stays open with the entered name, so the save can be tried again.
            is ErrorSavingFenceName -> {
                binding.etFenceName.isEnabled = true
                binding.btnFenceNameDone.isEnabled = true
            }
            is ClickedEditFence ->
                fragment.startActivity(ActWelraLixSetup.newIntent(fragment.requireContext(), state.fence, true))
            is ClickedManageCollars -> {
                val selectCollars = LteSelectCollarsFragment()
                selectCollars.arguments = Bundle().apply {
                    // The fence id is cast to String, so a non-String argument value throws here;
                    // the picker is also marked as not creating a fence.
                    putString("ARG_FENCE_ID", fragment.fenceIdArg.value as String)
                    putBoolean("ARG_IS_CREATING_FENCE", false)
                }
                // The picker takes the details' own container (fragment.id), and the back-stack
                // entry lets Back return to these details.
                fragment.parentFragmentManager.beginTransaction()
                    .replace(fragment.id, selectCollars)
                    .addToBackStack(null)
                    .commit()
            }
            // The removal is confirmed first; Remove runs the details' removal (which goes back).
            is ClickedRemoveFence -> fragment.showDialog {
                setTitle(state.fenceName)
                setPositiveButton(fragment.getString(R.string.ps_remove)) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the removal action runs.
                    FenceDetailsAction(fragment, 7).perform()
                }
                setNegativeButton(fragment.getString(R.string.ps_cancel)) { dialog, _ -> dialog.dismiss() }
            }
            // The fence could not be loaded: the screen is left.
            is FenceError -> fragment.navigateBack(false)
        }
    }

    /** Hides the name field and its done button again and closes the keyboard. */
    private fun closeNameEditor(fragment: FenceDetailsFragment) {
        val binding = fragment.binding
        binding.etFenceName.isEnabled = false
        binding.etFenceName.visibility = android.view.View.GONE
        binding.btnFenceNameDone.visibility = android.view.View.GONE
        // If no InputMethodManager service is found, the safe call skips closing the keyboard; the
        // field is hidden either way.
        ContextCompat.getSystemService(fragment.requireContext(), InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(binding.etFenceName.windowToken, 0)
    }
}
