/*
 * Shows one shared family member for editing and lets the user rename them inline, save the new
 * name or remove them after a confirmation. The name label and the editor swap places. The edit
 * button, the keyboard's done or next action and loss of focus all lead to commitNameEdit, which
 * copies the editor text back to the label. Save and delete start view model requests, and the
 * removeMemberSuccess and settingsUpdated observers close the progress dialog and leave the screen
 * on success.
 */
package app.accountsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.base2.BaseFragment
import app.di.AppServicesKt.getAnalytics as eventLogger
import app.dialog.PsDialogView
import app.ui.binding.CardItemBinding
import app.ui.common.ViewBindingProperty
import app.ui.listeners2.NameTextWatcher
import app.util3.observeLiveData
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.hideKeyboardFrom
import extensions.showKeyboard
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.rensatix.PsMember
import net.rensatix.platform.databinding.FragAccountSettingsFamilySharingEditBinding
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import net.rensatix.platform.views.rensatix.settings.ActSettings

class FamilySharingEditFragment : BaseFragment() {

    companion object;

    /**
     * Must be assigned before the view is created, since onViewCreated reads its nickname and
     * email into the title and labels.
     */
    var member: PsMember = PsMember()

    val productViewModel: PsProductViewModel by viewModels<PsProductViewModel>()
    private val binding: FragAccountSettingsFamilySharingEditBinding by ViewBindingProperty(this, FragAccountSettingsFamilySharingEditBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        BaseFragment.logEventFor(this, "app_settings_sharing_edit")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every text change re-evaluates whether Save is enabled.
        binding.etName.addTextChangedListener(NameTextWatcher { updateSaveButton() })

        binding.btnEditName.setOnClickListener {
            if (binding.etName.isVisible) {
                commitNameEdit()
            } else {
                binding.tvNameTitle.fadeOutGone()
                binding.tvName.fadeOutGone()
                binding.ivEditName.setImageResource(R.drawable.icon_green_check)
                binding.etName.fadeIn()
                binding.etName.setText(binding.tvName.text.toString())
                binding.etName.setSelection(binding.etName.text.length)
                binding.etName.requestFocus()
                binding.etName.showKeyboard()
            }
        }
        // Done and Next commit the name and consume the action; other actions return false and
        // keep their default handling.
        binding.etName.setOnEditorActionListener { text, action, event ->
            if (action == EditorInfo.IME_ACTION_DONE || action == EditorInfo.IME_ACTION_NEXT) {
                commitNameEdit()
                return@setOnEditorActionListener true
            }
            false
        }
        // Losing focus also commits; commitNameEdit does nothing once the editor is hidden, so
        // this trigger and the others can overlap.
        binding.etName.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                commitNameEdit()
            }
        }
        binding.btnSave.setOnClickListener {
            if (it.isEnabled) {
                val email = binding.tvEmail.text.toString()
                // Falls back to the label text when the editor is blank; the member is identified
                // by the shown email.
                val name = if (binding.etName.text.isNotBlank()) binding.etName.text else binding.tvName.text
                (activity as ActSettings).showProgressDialog(true)
                productViewModel.editMemberFromAccount(email, name.toString())
            }
        }
        binding.btnDelete.setOnClickListener {

            val layoutBinding = CardItemBinding.inflate(LayoutInflater.from(context))
            val confirmAsDialog = PsDialogView(requireContext(), layoutBinding.root as android.widget.RelativeLayout)

            confirmAsDialog.setContent(
                requireContext().getString(R.string.delete_share_pet_confirm_title),
                requireContext().getString(R.string.delete_share_pet_confirm_text),
                requireContext().getString(R.string.delete_share_pet_confirm_button)
            )


            // Tapping the dialog icon runs the no-op action, so it neither removes nor logs
            // anything.
            confirmAsDialog.setIconClickListener(DeleteAccountCancelAction.noOp)
            // Only confirming removes the member, by member.email; the result arrives through
            // removeMemberSuccess.
            confirmAsDialog.setButtonClickListener { productViewModel.removeMember(member.email) }

            confirmAsDialog.showDialog(true, false).show()
        }

        // A null or false result counts as failure and shows the error dialog; success logs the
        // removal event and leaves the screen.
        observeLiveData(viewLifecycleOwner, productViewModel.removeMemberSuccess, false) { success ->
            (activity as ActSettings).dismissProgressDialog()
            if (success == true) {
                val eventData = Bundle().also {
                    PsApplication.appServices?.record("app_sharing_member_removed", PsDataAnalyticType.EVENT, it)
                }
                eventLogger().logEvent("app_sharing_member_removed", eventData)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                showErrorDialog()
            }
        }

        // When the update fails, only the progress dialog is closed and the screen stays open.
        observeLiveData(viewLifecycleOwner, productViewModel.settingsUpdated, false) { success ->
            (activity as ActSettings).dismissProgressDialog()
            if (success == true) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The title is the format string filled with the nickname; for example, a string "Edit %s"
        // and the nickname Sam give "Edit Sam".
        binding.tvTitle.text = resources.getString(R.string.member_edit_title).format(member.nickname)
        binding.tvName.text = member.nickname
        binding.tvEmail.text = member.email
        updateSaveButton()
    }

    /**
     * Copies the editor text to the label even when it is blank, restores the edit icon and fades
     * the label back in.
     */
    fun commitNameEdit() {
        if (binding.etName.isVisible) {
            binding.etName.hideKeyboardFrom()
            binding.etName.fadeOutGone()
            binding.tvName.text = binding.etName.text.toString()
            binding.ivEditName.setImageResource(R.drawable.icon_edit)
            binding.tvNameTitle.fadeIn()
            binding.tvName.fadeIn()
            updateSaveButton()
        }

    }

    /**
     * Text made only of whitespace counts as blank, so a name of spaces keeps Save disabled.
     */
    private fun updateSaveButton() {
        binding.btnSave.isEnabled = binding.etName.text.isNotBlank()
    }

}
