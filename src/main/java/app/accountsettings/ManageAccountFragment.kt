package app.accountsettings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.base2.BaseFragment
import app.ui.binding.FragManageAccountBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.views.rensatix.settings.ActSettings

/**
 * Manage account: the user's first name (tap to edit) and account deletion. Opened with
 * ARG_SHOULD_OPEN_EDIT_FIRST_NAME it goes straight to the name editor and closes once the name
 * is saved (AccountSettingsCallback); back then closes the whole screen (NavigationBackCallback).
 */
class ManageAccountFragment : BaseFragment() {

    private var viewBinding: FragManageAccountBinding? = null

    val binding: FragManageAccountBinding
        get() = checkNotNull(viewBinding) { "Binding read outside the view lifecycle" }

    val viewModel: PsAccountViewModel by activityViewModels()

    /** The host, which logs out after the account is deleted. */
    val listener: ActSettings
        get() = requireActivity() as ActSettings

    /** The open name editor, if any. */
    var editNameDialog: DialogFragment? = null

    /** Set from the arguments; the editor opens once, when the first name has loaded. */
    var shouldOpenEditFirstName = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldOpenEditFirstName = savedInstanceState == null &&
            arguments?.getBoolean(ActSettings.ARG_SHOULD_OPEN_EDIT_FIRST_NAME, false) == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = FragManageAccountBinding.inflate(inflater, container, false)
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstName.setTitle(getString(R.string.manage_account_first_name))
        binding.lastName.setTitle(getString(R.string.manage_account_last_name))
        binding.firstName.setOnClickListener { DeleteAccountAction(this, 1).invoke() }
        binding.btnDeleteAccount.subscribeThrottledClicks(DeleteAccountAction(this, 0))

        val owner = viewLifecycleOwner
        viewModel.lastNameData.observe(owner, Observer<Any?> { name ->
            if (name is String) {
                binding.lastName.visibility = View.VISIBLE
                AccountSettingsCallback(this, 0).invoke(name)
            }
        })
        viewModel.deleteLiveData.observe(owner, Observer<Any?> { AccountSettingsCallback(this, 1).invoke(it) })
        viewModel.firstNameData.observe(owner, Observer<Any?> { name ->
            if (name is String) AccountSettingsCallback(this, 2).invoke(name)
        })
        viewModel.loadingLiveData.observe(owner, Observer<Any?> { loading ->
            if (loading is Boolean) AccountSettingsCallback(this, 4).invoke(loading)
        })
        viewModel.loadNames()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    fun showErrorDialog(message: String) {
        BaseFragment.showErrorDialog(this, message = message)
    }

    /** Opens the first-name editor; saving sends the trimmed name when it is not blank. */
    fun showEditNameDialog() {
        editNameDialog?.dismiss()
        editNameDialog = EditNameDialog().also {
            it.initialName = binding.firstName.getValue().orEmpty()
            it.onSave = { name -> viewModel.updateFirstName(name) }
            it.show(childFragmentManager, EditNameDialog::class.java.name)
        }
    }

    /** Name editor: one text field with save and cancel. Not restored after process death. */
    class EditNameDialog : DialogFragment() {
        var initialName: String = ""
        var onSave: ((String) -> Unit)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val input = EditText(requireContext()).apply {
                setText(initialName)
                setSelection(text.length)
            }
            if (onSave == null) dismissAllowingStateLoss()
            return MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.manage_account_first_name)
                .setView(input)
                .setPositiveButton(R.string.manage_account_save) { _, _ ->
                    val name = input.text.toString().trim()
                    if (name.isNotEmpty()) onSave?.invoke(name)
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
        }
    }
}
