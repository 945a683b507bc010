/*
 * Handles clicks on a family sharing invite fragment in one of three roles chosen by kind: 0
 * toggles the name editor, 1 toggles the email editor, and any other value submits the invite. A
 * toggle commits through the owner when the editor is visible and opens the editor otherwise. A
 * submit reads both fields, attaches the result observers and starts the add-member request behind
 * a progress dialog.
 */
package app.accountsettings

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.util3.observeLiveData
import extensions.fadeOutGone
import extensions.show
import extensions.showKeyboard
import net.rensatix.platform.R
import net.rensatix.platform.views.rensatix.settings.ActSettings

class FamilySharingEditClickListener(private val owner: FamilySharingInviteFragment, private val kind: Int) : View.OnClickListener {

    /**
     * The last view lifecycle owner the result observers were attached to; it is null until the
     * first submit.
     */
    private var observedOwner: LifecycleOwner? = null

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (owner.binding.etName.isVisible) {
                    owner.commitName()
                } else {
                    owner.binding.nameTitle.isVisible = false
                    owner.binding.nameHint.isVisible = false
                    owner.binding.tvName.fadeOutGone()
                    owner.binding.ivEditName.setImageResource(R.drawable.icon_green_check)
                    owner.binding.etName.show()
                    // The editor starts from the shown name, with the cursor placed after its last
                    // character.
                    owner.binding.etName.setText(owner.binding.tvName.text.toString())
                    owner.binding.etName.setSelection(owner.binding.etName.text.length)
                    owner.binding.etName.requestFocus()
                    owner.binding.etName.showKeyboard()
                }
            }

            1 -> {
                if (owner.binding.etEmail.isVisible) {
                    owner.commitEmail()
                } else {
                    owner.showEmailEditor()
                }
            }

            else -> {
                // Clicks on a disabled view are ignored.
                if (view.isEnabled) {
                    val email = owner.binding.etEmail.text.toString()
                    val name = owner.binding.etName.text.toString()
                    // Both result observers are registered before addMemberToAccount starts the
                    // request. SettingsResultHandler kind 0 handles addPetsData and kind 1 handles
                    // addPetsDataView.
                    if (observedOwner !== owner.viewLifecycleOwner) {
                        // Comparing owners attaches the observers once per fragment view, so
                        // repeated submits add no duplicates while a recreated view gets fresh
                        // ones.
                        observedOwner = owner.viewLifecycleOwner
                        observeLiveData(owner.viewLifecycleOwner, owner.productViewModel.addPetsData, false) { SettingsResultHandler(owner, 0)(it) }
                        observeLiveData(owner.viewLifecycleOwner, owner.productViewModel.addPetsDataView, false) { SettingsResultHandler(owner, 1)(it) }
                    }
                    owner.productViewModel.addMemberToAccount(email, name)
                    (owner.activity as ActSettings).showProgressDialog(true)
                }
            }
        }
    }

}
