/*
 * Handles one Screen state for ActDeepLink: it launches the splash screen with a chosen Intent or
 * none, posts Done to screenNameLive and then finishes the activity. Done starts nothing and posts
 * nothing, but the activity still finishes.
 */
package app.base2

import android.content.Intent
import app.lambdas.Screen
import app.lambdas.SimpleViewState
import app.lambdas.ProductDashboard
import app.lambdas.ScreenName
import net.rensatix.platform.views.ActDeepLink
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount

internal class DeepLinkActionHandler(
    private val receiver: ActDeepLink
) : (Screen) -> Unit {

    override fun invoke(screen: Screen) {
        when (val state = screen) {
            SimpleViewState.Loading -> {
                receiver.launchSplashWith(null)
                receiver.viewModel.screenNameLive.postValue(SimpleViewState.Done)
            }
            SimpleViewState.Idle -> {
                // Idle opens account linking, with the intent marked as coming from a deep link.
                receiver.launchSplashWith(ActAlexaLinkingAccount.createIntent(receiver, isFromDeepLink = true))
                receiver.viewModel.screenNameLive.postValue(SimpleViewState.Done)
            }
            is ScreenName -> {
                // The path's action builds the target from the receiver, product type and thing
                // name; its result must be an Intent, as the cast requires.
                receiver.launchSplashWith(
                    state.path.action.invoke(
                        receiver,
                        state.productType,
                        state.thingName,
                    ) as Intent
                )
                receiver.viewModel.screenNameLive.postValue(SimpleViewState.Done)
            }
            is ProductDashboard -> {
                // Without both productType and thingName nothing is launched, yet Done is still
                // posted and the activity finishes.
                if (state.productType != null && state.thingName != null) {
                    receiver.launchSplashWith(
                        ActDeepLink.createLaunchIntent(
                            receiver,
                            state.productType!!,
                            state.thingName!!,
                        )
                    )
                }
                receiver.viewModel.screenNameLive.postValue(SimpleViewState.Done)
            }
            SimpleViewState.Done -> Unit
        }

        receiver.finish()
    }
}
