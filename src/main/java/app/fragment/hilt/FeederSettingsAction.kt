/*
 * Runs one action of the feeder settings screen, chosen by the constructor option, each time the
 * object is invoked. Options 0 through 7 start a screen from the fragment and return Unit, while
 * any other option returns the thing name string from the fragment's arguments. The fragment
 * builds this object with option 8 to fill its lazy thingName, which every navigation then reads.
 * Six of the options use ActSmfSettings.createIntent with a screen key, option 1 builds an
 * ActSettings intent by hand, and option 7 opens the help center only once the product observer
 * has set fragment.selreTra.
 */
package app.fragment.hilt

import android.content.Intent
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.views.rensatix.settings.ActSettings
import net.rensatix.platform.views.selretra.settings.ActSmfSettings
import app.util3.openHelpCenterFromFragment

/**
 * Options 0-7 are the click actions of the feeder settings screen;
 * any other option reads the thing name from the fragment arguments.
 */
class FeederSettingsAction(
    private val fragment: FeederSettingsFragment,
    private val option: Int
) : () -> Any {

    /**
     * The return type is Any, so callers must cast; the fragment casts the option 8 result to
     * String.
     */
    override fun invoke(): Any {
        return when (option) {
            // Returning Unit keeps click handlers from receiving a value, and it separates these
            // options from the argument lookup below.
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                navigateTo(option)
                Unit
            }

            else -> fragment.requireArguments().getString("CONST_THING_NAME")!!
        }
    }

    /**
     * Only called with 0 to 7, so the else branch inside handles exactly option 7.
     */
    private fun navigateTo(option: Int) {
      
         when (option) {

                // Options 0, 2, 3, 4, 5 and 6 differ only in the screen key passed as the third
                // argument. Each reads fragment.thingName, which fails if the arguments lack
                // CONST_THING_NAME.
                0 -> {
                    // Smart Feeder Details
                    fragment.startActivity(
                        ActSmfSettings.createIntent(
                            fragment.requireContext(),
                            fragment.thingName,
                            "CONST_SCREEN_SETTINGS_SELRETRA_FEEDER"
                        )
                    )
                }

                // The intent is built only when the fragment has an activity; when it is detached,
                // the let yields null and the !! throws.
                1 -> {
                    // Pets Using the Smart Feeder
                    val intent =
                        fragment.activity?.let { Intent(fragment.context, ActSettings::class.java) }!!
                            .apply {
                                putExtra(
                                    "CONST_SCREEN_REDIRECT",
                                    "CONST_SCREEN_SETTINGS_PETS_USING"
                                )
                                // The thing name is sent under the key "thingName", while the
                                // other options pass it positionally to createIntent.
                                putExtra("thingName", fragment.thingName)
                                // Falls back to the PELVETEC identifier while the view model has
                                // no current product.
                                putExtra(
                                    "INTENT_MAP_PRODUCT_TYPE",
                                    (fragment.viewModel.selectedProduct.value as? PsSelreTraProduct)?.productName
                                        ?: PsProductType.PELVETEC.productIdentifier
                                )
                            }
                    fragment.startActivity(intent)
                }

                // The key passed here is CONST_SCREEN_SETTINGS_SELRETRA_LOCK, which chooses the
                // lock screen inside ActSmfSettings.
                2 -> {
                    // Smart Feeder Pet Lock
                    fragment.startActivity(
                        ActSmfSettings.createIntent(
                            fragment.requireContext(),
                            fragment.thingName,
                            "CONST_SCREEN_SETTINGS_SELRETRA_LOCK"
                        )
                    )
                }

                3 -> {
                    // WiFi Network
                    fragment.startActivity(
                        ActSmfSettings.createIntent(
                            fragment.requireContext(),
                            fragment.thingName,
                            "CONST_SCREEN_SETTINGS_SELRETRA_WIFI"
                        )
                    )
                }

                // The Alexa button maps to the replenishment screen key; the button is mcvBtnAlexa
                // in the fragment.
                4 -> {
                    // Amazon Alexa
                    fragment.startActivity(
                        ActSmfSettings.createIntent(fragment.requireContext(),
                            fragment.thingName,
                            "CONST_SCREEN_SETTINGS_SELRETRA_REPLENISHMENT")
                        )
                    }

                5 -> {
                    // Feeder Notifications
                    fragment.startActivity(
                        ActSmfSettings.createIntent(
                            fragment.requireContext(),
                            fragment.thingName,
                            "CONST_SCREEN_SETTINGS_SELRETRA_NOTIFICATIONS"
                        )
                    )
                }

                6 -> {
                    // Feeder Date Time
                    fragment.startActivity(
                        ActSmfSettings.createIntent(
                            fragment.requireContext(),
                            fragment.thingName,
                            "CONST_SCREEN_SETTINGS_SELRETRA_TIME_ZONE"
                        )
                    )
                }

                else -> {
                    // Help center
                    if (fragment.selreTra != null) {
                        // Nothing opens until the product observer has set selreTra, because the
                        // friendly name and firmware version are read from it.
                        fragment.openHelpCenterFromFragment(PsProductType.PELVETEC,
                            fragment.thingName,
                            fragment.selreTra!!.friendlyName,
                            fragment.selreTra!!.firmwareVersion
                        )
                    }
                }
            }
        
    }


}
