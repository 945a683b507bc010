/*
 * Runs a session debug action chosen by index: 0 revokes the current Cognito user's tokens and any
 * other index logs out from a coroutine. Both read the view model through the listener, which must
 * be an ActDebugOptions.
 */
package app.debug.options

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.rensatix.platform.views.debug.ActDebugOptions

class SessionTokenAction(
    private val owner: DebugSessionOptionsFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val viewModel = (owner.listener as ActDebugOptions).viewModel
        when (index) {
            0 -> {
                viewModel.cognito.getUserPool().currentUser.revokeTokens()
            }
            else -> {
                GlobalScope.launch {
                    viewModel.logout()
                }
            }
        }
    }
}
