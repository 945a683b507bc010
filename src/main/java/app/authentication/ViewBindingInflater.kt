/*
 * One callable type serving two roles selected by kind: the shared click and enter-key callbacks
 * in the companion, and the binding factories passed to ViewBindingProperty.
 */
package app.authentication

import androidx.fragment.app.Fragment
import net.rensatix.platform.databinding.FragAuthCodeBinding
import app.ui.binding.FragAuthNotificationsBinding
import app.ui.binding.FragAuthSignUpBinding
import net.rensatix.platform.databinding.FragAuthEmailBinding

// kinds 0-2 are no-op callbacks, higher kinds inflate the authentication screen bindings
class ViewBindingInflater(
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0, 1 -> {
                (p1 as Number).toInt()
                Unit
            }

            2 -> {
                p1 as String
                Unit
            }

            // Each inflates from the fragment's own layoutInflater; kind 6 and any unlisted kind
            // fall through to the sign-up binding.
            3 -> FragAuthCodeBinding.inflate((p1 as Fragment).layoutInflater)
            4 -> FragAuthEmailBinding.inflate((p1 as Fragment).layoutInflater)
            5 -> FragAuthNotificationsBinding.inflate((p1 as Fragment).layoutInflater)
            else -> FragAuthSignUpBinding.inflate((p1 as Fragment).layoutInflater)
        }
    }

    companion object {
        val tryAgainClick = ViewBindingInflater(0)
        val resetPasswordClick = ViewBindingInflater(1)

        val ignoreEnterKey = ViewBindingInflater(2)
    }
}
