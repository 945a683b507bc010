/*
 * Handles fence name screen events, chosen by switchId: 0 revalidates the text field, 1 maps each
 * fence state passed in p1 to loading, button and navigation changes, and other values treat p1 as
 * the name's validity flag and restyle the field. hasSavedName, set when FenceNameAction saves a
 * name, decides whether an invalid name gets the enabled background. Every branch returns Unit.
 */
package app.zallelia.onboarding

import extensions.hideKeyboard
import extensions.hideLoading
import extensions.showLoading
import fence.state.EmptyFenceState
import fence.state.FenceErrorState
import fence.state.FenceState as FenceNameState
import fence.state.LoadingFenceState
import fence.state.NameUpdatedState
import fence.state.ProductLoadedState
import net.rensatix.platform.R
import app.base2.BaseMqttActivity

class FenceNameCallback(val switchId: Int, val fragment: FenceNameFragment) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (switchId) {
            0 -> fragment.viewModel.validateName(fragment.binding.etFenceName.text.toString())
            1 -> {
                // p1 must be a FenceNameState here and a Boolean in the last branch; any other
                // type makes the cast throw ClassCastException.
                when (p1 as FenceNameState) {
                    is ProductLoadedState -> {
                        fragment.hideLoading()
                        fragment.binding.btnContinue.isEnabled = true
                        // The field is cleared and then validated, so validation runs on the empty
                        // text right after the product loads.
                        fragment.binding.etFenceName.setText("")
                        fragment.viewModel.validateName(fragment.binding.etFenceName.text.toString())
                    }

                    is FenceErrorState -> {
                        fragment.hideLoading()
                        (fragment.requireActivity() as? BaseMqttActivity)?.showDialog(
                            { fragment.showLoading(true) },
                            true
                        )
                    }

                    is EmptyFenceState -> {
                        fragment.showLoading(true)
                        fragment.binding.btnContinue.isEnabled = false
                    }

                    is LoadingFenceState -> {
                        fragment.showLoading(true)
                        fragment.binding.btnContinue.isEnabled = false
                    }

                    is NameUpdatedState -> {
                        fragment.hideLoading()
                        fragment.requireActivity().hideKeyboard()
                        fragment.binding.btnContinue.isEnabled = true
                        fragment.listener.gotoFenceInfoPage(fragment.thingNameArg)
                    }
                }
            }
            else -> {
                if (p1 as Boolean) {
                    fragment.binding.etFenceName.setBackgroundResource(R.drawable.edit_text_bg)
                    fragment.binding.btnContinue.isEnabled = true
                } else {
                    if (fragment.hasSavedName)
                        fragment.binding.etFenceName.setBackgroundResource(R.drawable.edit_text_bg_enabled)
                    fragment.binding.btnContinue.isEnabled = false
                }
            }
        }
        return Unit
    }
}
