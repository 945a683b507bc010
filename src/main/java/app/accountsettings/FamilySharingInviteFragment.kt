/*
 * Hosts an invite form with an email and a name, each shown either as a read-only label or as an
 * inline editor. Opening the email editor hides the invite and save buttons. Committing copies the
 * typed text into the label, brings those buttons back and re-checks the invite button. The invite
 * button is enabled only while the email text is a well-formed address and the name text is not
 * blank. All view listeners are attached in onViewCreated.
 */
package app.accountsettings

import app.base2.BaseFragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import extensions.fadeOutGone
import extensions.hideKeyboardFrom
import extensions.show
import extensions.showKeyboard
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragAccountSettingsFamilySharingInviteBinding
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import app.ui.common.ViewBindingProperty

class FamilySharingInviteFragment : BaseFragment() {

    val binding: FragAccountSettingsFamilySharingInviteBinding by ViewBindingProperty(this, FragAccountSettingsFamilySharingInviteBinding::inflate)
    /**
     * The owner is the activity, so this instance is shared with any other fragment of the same
     * activity that asks for it this way.
     */
    val productViewModel: PsProductViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * The visibility guard makes a repeat call, or a call while the label is already showing, do
     * nothing.
     */
    fun commitEmail() {
        if (binding.etEmail.visibility == View.VISIBLE) {
            binding.etEmail.hideKeyboardFrom()
            binding.etEmail.fadeOutGone()
            // The editor keeps its text after it is hidden, and updateInviteButton reads the
            // editors rather than the labels.
            binding.tvEmail.text = binding.etEmail.text.toString()
            binding.ivEmailEdit.setImageResource(R.drawable.ic_edit)
            binding.btnEmailSave.visibility = View.VISIBLE
            binding.tvEmail.show()
            binding.btnInvite.visibility = View.VISIBLE
            updateInviteButton()
        }
    }

    fun commitName() {
        if (binding.etName.visibility == View.VISIBLE) {
            binding.etName.hideKeyboardFrom()
            binding.etName.fadeOutGone()
            binding.tvName.text = binding.etName.text.toString()
            binding.ivNameEdit.setImageResource(R.drawable.ic_edit)
            binding.btnNameSave.visibility = View.VISIBLE
            binding.tvName.show()
            binding.btnInvite.visibility = View.VISIBLE
            updateInviteButton()
        }
    }

    /**
     * The editor is filled from the label, and the cursor is put at the end so typing continues
     * after the current value.
     */
    fun showEmailEditor() {
        binding.btnInvite.visibility = View.GONE
        binding.btnEmailSave.visibility = View.GONE
        binding.tvEmail.fadeOutGone()
        binding.ivEmailEdit.setImageResource(R.drawable.ic_close_edit_primary)
        binding.etEmail.show()
        binding.etEmail.setText(binding.tvEmail.text.toString())
        binding.etEmail.setSelection(binding.etEmail.text.length)
        binding.etEmail.requestFocus()
        binding.etEmail.showKeyboard()
    }

    fun updateInviteButton() {
        // Checks run in order and the first failure disables the button. A blank email fails
        // first. An email with no dot after the @ fails the address pattern. Otherwise a blank
        // name still disables it.
        binding.btnInvite.isEnabled = when {
            binding.etEmail.text.toString().isBlank() -> false
            !Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches() -> false
            binding.etName.text.isBlank() -> false
            else -> true
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEventFor(this, "app_settings_sharing_invite")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // re-check the invite button whenever the email changes
        binding.etEmail.doAfterTextChanged {
            updateInviteButton()
        }

        // click listeners
        binding.btnSend.setOnClickListener(FamilySharingEditClickListener(this, 0))

        binding.btnCancel.setOnClickListener(FamilySharingEditClickListener(this, 1))

        binding.etName.setOnEditorActionListener(InviteEditorActionListener(this, 0))

        binding.etName.setOnFocusChangeListener(InviteFocusChangeListener(this, 0))

        binding.etEmail.setOnEditorActionListener(InviteEditorActionListener(this, 1))

        binding.etEmail.setOnFocusChangeListener(InviteFocusChangeListener(this, 1))

        binding.btnInvite.setOnClickListener(FamilySharingEditClickListener(this, 2))
    }

    companion object
}
