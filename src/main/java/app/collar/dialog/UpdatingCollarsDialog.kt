/*
 * Shows a list of collars for selection, configured from UpdatingCollarsArgs passed in the
 * arguments bundle. onViewCreated applies the args to the title, description and button label. It
 * then builds a CollarsAdapter whose selections go to the view model, observes the view model's
 * collar list into that adapter, and finally asks the view model to fetch the collars named in the
 * args. An optional listener is looked up from the parent fragment or host context on attach and
 * dropped on detach.
 */
package app.collar.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import app.collar.adapter.CollarsAdapter
import app.base2.BaseDialogFragment
import app.lifecycle.toLiveData
import app.ui.base.ARGS_KEY
import app.ui.base.args
import androidx.core.os.bundleOf
import app.ui.common.viewBinding
import extensions.fadeOutGone
import extensions.subscribeThrottledClicks
import dagger.hilt.android.AndroidEntryPoint
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragLteUpdatingCollarsDialogBinding
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteUpdatingCollarsViewModel

@AndroidEntryPoint
class UpdatingCollarsDialog : BaseDialogFragment() {

  override fun getTheme() = R.style.BaseDialogFragmentThemeAvatarListDialog

  private var listener: UpdatingCollarsListener? = null

  private val state by args<UpdatingCollarsArgs>()

  private val viewModel: PsLteUpdatingCollarsViewModel by viewModels()

  private val binding by viewBinding(FragLteUpdatingCollarsDialogBinding::inflate)

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // The parent fragment takes precedence over the host. The safe casts leave the listener null
    // rather than throwing when neither implements the interface.
    listener = parentFragment as? UpdatingCollarsListener
      ?: context as? UpdatingCollarsListener
  }

  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    return binding.root
  }

  override fun onDetach() {
    super.onDetach()

    // Dropping the reference keeps the dialog from holding its former host after detaching.
    listener = null
  }

  /**
   * with(binding) lets title, button, ivClose and list refer directly to binding views.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
    // Full-width dialog, centered on screen
    dialog?.let {
      it.window?.setLayout(/* width = */ MATCH_PARENT, /* height = */ WRAP_CONTENT)
      it.window?.setGravity(Gravity.CENTER)
    }

    title.text = state.title

    // A null description fades the view out and removes it from the layout instead of showing
    // empty text.
    state.description.let { desc ->
      if (desc != null) {
        binding.tvDescription.text = desc
      } else {
        binding.tvDescription.fadeOutGone()
      }
    }

    // Single-select or multi-select mode comes from the args. Each selection is passed straight to
    // the view model's onCollarSelected.
    val adapter = CollarsAdapter(
      selectionAllowsMulti = state.isMultiSelect,
      actionHandler = viewModel::onCollarSelected
    )

    binding.list.apply {
      this.adapter = adapter
      // Disable item change animations
      itemAnimator = null
    }

    // The button label follows the selection mode: continue for multi-select, select-pet for
    // single-select.
    if (state.isMultiSelect) {
      button.text = getString(R.string.ps_continue)
    } else {
      button.text = getString(R.string.ps_select_pet_button)
    }

    ivClose.subscribeThrottledClicks {
      dismiss()
    }

    // Both the button and the close icon only dismiss. Selections have already gone to the view
    // model as they were made.
    button.subscribeThrottledClicks {
      dismiss()
    }

    // Observe collar list updates
    viewModel.collarsLive.toLiveData().observe(viewLifecycleOwner) {
      (list.adapter as CollarsAdapter).submitList(it)
    }

    // Called last, once the adapter and observer are in place. The fetched collars arrive through
    // collarsLive.
    viewModel.fetchCollars(
      collarThingNames = state.collarThingNames
    )
  }

  companion object {
    /**
     * The args go under ARGS_KEY, the key imported together with the args delegate that backs
     * state.
     */
    fun newInstance(args: UpdatingCollarsArgs) = UpdatingCollarsDialog().apply {
      arguments = bundleOf(ARGS_KEY to args)
    }
  }
}
